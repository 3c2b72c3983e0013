/*
 * Shows a bottom-anchored comment input that opens the soft keyboard and closes itself when the
 * keyboard is hidden. The send button is enabled only while the text is non-empty; a click passes
 * the text and the current userId to the listener and then dismisses. show() records a baseline
 * gap between the screen height and the activity's visible frame, then, after layout, opens the
 * keyboard and registers a global layout listener. That listener tracks the smallest and largest
 * gap and dismisses when the gap drops back toward the baseline. dismiss() removes the listener
 * and hides the keyboard.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.interfaces.SendCommentListener;

/**
 * 评论
 */
public class SendCommentDialog extends Dialog {

    /**
     * The activity whose decor view is both measured and observed for keyboard-driven layout
     * changes.
     */
    private Activity mContext;
    private EditText editText;
    private View ivSend;
    private SendCommentListener listener;
    /**
     * Passed back with the comment text; it is set by show(String) and cleared to null by clear().
     */
    private String userId;
    /**
     * Gap in pixels between the screen height and the visible frame height. The minimum
     * approximates the keyboard-hidden state and the maximum the keyboard-shown state.
     */
    private int minHeightDifference;
    private int maxHeightDifference;
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener;

    public SendCommentDialog(Activity act, SendCommentListener listener) {
        super(act, R.style.dialog);
        this.minHeightDifference = 0;
        this.maxHeightDifference = 0;
        mContext = act;
        this.listener = listener;
        Window window = this.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);// 设置弹框显示的位置是底部
            WindowManager.LayoutParams params = window.getAttributes();
            params.x = 0;
            params.y = 0;
            window.setAttributes(params);
        }
        final View contentView = LayoutInflater.from(act).inflate(R.layout.diaolog_comment_send, null);
        int[] ses = CommonUtils.getScreenSize(act);
        contentView.setMinimumWidth(ses[0]); // 设置最小宽度为屏幕宽度
        setContentView(contentView);
        editText = findViewById(R.id.edt_comment);
        ivSend = findViewById(R.id.tv_send);
        // Disabled until the text watcher sees input, so an empty comment cannot be sent.
        ivSend.setEnabled(false);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-evaluated after every edit, so deleting all the text disables sending again.
                ivSend.setEnabled(!TextUtils.isEmpty(editText.getText()));
            }
        });
        // 软键盘收起时关闭弹框
        onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Ignores layout passes once the dialog is hidden or the activity is finishing.
                if(!isShowing() || mContext == null || mContext.isFinishing()){
                    return;
                }
                Rect r = new Rect();
                mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight =  CommonUtils.getScreenSize(mContext)[1];
                // Index 1 of getScreenSize is used as the height here, so the gap grows by roughly
                // the keyboard's height while the keyboard is up.
                int heightDifference = screenHeight - (r.bottom - r.top);
                boolean flag = false;
                // Each branch below that sets flag keeps the dialog open; only a gap that updates
                // neither bound and is no larger than max minus min leads to dismiss.
                if(heightDifference < minHeightDifference || minHeightDifference == 0){
                    SendCommentDialog.this.minHeightDifference = heightDifference;
                    flag = true;
                }
                if(heightDifference > maxHeightDifference && heightDifference > minHeightDifference){
                    SendCommentDialog.this.maxHeightDifference = heightDifference;
                    flag = true;
                }
                if(maxHeightDifference == 0){
                    flag = true;
                }
                // Example: screen 2000 with visible 1900 gives min 100; when the keyboard is up,
                // visible 1100 gives 900, which becomes max and returns. When the keyboard goes
                // down, the gap is 100 again, and 100 is not above 900 minus 100, so the dialog
                // dismisses.
                if(heightDifference > maxHeightDifference - minHeightDifference){
                    flag = true;
                }
                if(flag){
                    return;
                }
                SendCommentDialog.this.dismiss();
            }
        };

        ivSend.setOnClickListener(v -> {
            // The text is sent exactly as typed, with no trimming, so whitespace-only input counts
            // as non-empty.
            listener.sendComment(editText.getText().toString(), userId);
            SendCommentDialog.this.dismiss();
        });
        // Starts with no userId and an empty field.
        clear();
    }

    @Override
    public void show() {
        super.show();
        // The bounds are reset on every show so that measurements from an earlier session do not
        // carry over.
        minHeightDifference = 0;
        maxHeightDifference = 0;
        Rect r = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight =  CommonUtils.getScreenSize(mContext)[1];
        // Measured after super.show(), before the keyboard opens, to serve as the keyboard-hidden
        // baseline.
        minHeightDifference = screenHeight - (r.bottom - r.top);
        // Posting defers the keyboard and the listener until the edit text is attached, so the
        // keyboard's own layout change is the first one observed.
        editText.post(new Runnable() {
            @Override
            public void run() {
                CommonUtils.showKeyboard(editText);
                if(onGlobalLayoutListener != null && mContext != null && !mContext.isFinishing()){
                    mContext.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
                }
            }
        });
    }

    /**
     * 清空数据
     */
    public void clear(){
        userId = null;
        if(editText != null){
            editText.setText("");
        }
    }

    /**
     * Sets the target userId, empties any leftover text, and then runs the measuring show().
     */
    public void show(String userId){
        this.userId = userId;
        if(editText != null){
            editText.setText("");
        }
        show();
    }

    @Override
    public void dismiss() {
        // The listener is removed before the keyboard is hidden, so the resulting layout change
        // cannot call dismiss again.
        if(onGlobalLayoutListener != null && mContext != null && !mContext.isFinishing()) {
            mContext.getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(onGlobalLayoutListener);
        }
        // 隐藏软键盘
        View view = getCurrentFocus();
        // Hides the keyboard only when focus is on a text view, using that view's window token.
        if (view != null && view instanceof TextView) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
        super.dismiss();
    }
}
