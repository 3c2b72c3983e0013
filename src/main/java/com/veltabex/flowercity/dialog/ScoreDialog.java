/*
 * Shows a centred-style dialog with a title and a hint line, closed by its close icon. Views are
 * bound in the constructor, so show(title, hint) can set the texts right away.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veltabex.flowercity.R;

public class ScoreDialog extends Dialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    public ScoreDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.setContentView(R.layout.dialog_score);
        // Binding runs after setContentView so that the decor view already holds the bound ids.
        ButterKnife.bind(this);
    }

    public void show(String title, String hint) {
        // A null title or hint is shown as empty text instead of being passed to setText.
        tvTitle.setText(title == null ? "" : title);
        tvHint.setText(hint == null ? "" : hint);
        super.show();
    }


    /**
     * The content area is also wired to this handler, but only the close icon's id leads to
     * dismiss; a tap on the content does nothing.
     */
    @OnClick({R.id.ll_content, R.id.iv_close})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            ScoreDialog.this.dismiss();
        }
    }
}
