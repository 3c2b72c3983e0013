/*
 * Shows a dialog, after permissions were refused, that offers to open the permission settings
 * screen. The context given at construction serves both the message text and the library's setting
 * service.
 */
package com.veltabex.flowercity.utils.perimission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.veltabex.flowercity.R;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.SettingService;

import java.util.List;

/**
 * 权限申请.
 */

public class PermissionSetting {

    /**
     * Kept for the object's whole lifetime; every string lookup and every dialog this class builds
     * uses it.
     */
    private final Context mContext;

    public PermissionSetting(Context context) {
        this.mContext = context;
    }

    /**
     * 申请权限失败后弹出提示并设置权限.
     *
     * @param permissions 拒绝的权限列表.
     */
    public void showSetting(List<String> permissions) {
        List<String> permissionNames = Permission.transformText(mContext, permissions);
        // The refused permissions appear one per line inside the "always failed" message resource.
        String message = mContext.getString(R.string.permission_message_always_failed, TextUtils.join("\n", permissionNames));
        // Obtained before the dialog is built and declared final so that both click listeners act
        // on the same service instance.
        final SettingService settingService = AndPermission.permissionSetting(mContext);
        new AlertDialog.Builder(mContext)
                .setCancelable(false)
                .setTitle(R.string.permission_title_dialog)
                .setMessage(message)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the settings screen through the library's setting service.
                        settingService.execute();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Tells the setting service the user chose not to go to settings.
                        settingService.cancel();
                    }
                })
                .show();
    }

}
