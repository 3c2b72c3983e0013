/*
 * Shows a dialog that cannot be dismissed by tapping outside it or pressing back, lists the
 * requested permissions, and lets the user either resume or abandon the pending request through
 * the RequestExecutor the permission library passes in.
 */
package com.veltabex.flowercity.utils.perimission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.veltabex.flowercity.R;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RequestExecutor;

import java.util.List;

/**
 * <p>权限说明弹框.</p>
 */
public class DefaultRationale implements Rationale {

    @Override
    public void showRationale(Context context, List<String> permissions, final RequestExecutor executor) {
        // Permission names are turned into readable text, joined one per line, and placed into the
        // rationale string resource.
        String message = context.getString(R.string.permission_message_rationale,
                TextUtils.join("\n", Permission.transformText(context, permissions)));

        // Because the dialog is not cancelable, it closes only through one of the two buttons, and
        // each button settles the executor.
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.permission_title_dialog)
                .setMessage(message)
                .setPositiveButton("继续", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Resumes the paused permission request.
                        executor.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Abandons the paused permission request.
                        executor.cancel();
                    }
                })
                .show();
    }

}
