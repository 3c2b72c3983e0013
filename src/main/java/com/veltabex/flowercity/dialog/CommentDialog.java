/*
 * A bottom-anchored dialog that collects either a typed comment or a recorded voice clip and hands
 * it to a CommentListener. show(int) picks the mode: comment mode opens the text row and the
 * keyboard, and voice-only mode goes straight to the recording view. The recording view reports
 * back through RecordingVoiceListener: enter, close and showKeyboard. In voice-only mode a
 * recording is passed on as a local path. Otherwise it is uploaded first, and
 * CommentUploadListener delivers the result. dismiss always runs reset first, so every later show
 * starts from the text layout with an empty field.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.model.interfaces.CommentListener;
import com.veltabex.flowercity.model.interfaces.RecordingVoiceListener;
import com.veltabex.flowercity.utils.UploadOSSUtils;
import com.veltabex.flowercity.view.recording.RecordingVoiceView;

public class CommentDialog extends Dialog implements RecordingVoiceListener {
    public static final int showTypeComment = 0;
    public static final int showTypeOnlyVoice = 1;
    /**
     * Set by show(int) and read again in enter() after dismiss. A plain show() keeps the last
     * value, which starts as comment mode.
     */
    private int showType = showTypeComment;

    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.rl_edt)
    RelativeLayout rlEdt;
    @BindView(R.id.tv_edt_enter)
    TextView tvEdtEnter;
    @BindView(R.id.ll_edt)
    LinearLayout llEdt;
    @BindView(R.id.recording_view)
    RecordingVoiceView recordingView;

    Activity mContext;
    CommentListener commentListener;

    public CommentDialog(@NonNull Activity activity) {
        super(activity, R.style.dialog);
        init(activity);
    }

    private void init(Activity activity) {
        mContext = activity;
        // Sets the width to the full screen width (index 0 of the screen size pair) and lets the
        // height wrap the content.
        setContentView(LayoutInflater.from(mContext).inflate(R.layout.dialog_edt_comment, null), new ViewGroup.LayoutParams(CommonUtils.getScreenSize(activity)[0], ViewGroup.LayoutParams.WRAP_CONTENT));
        // Must come after setContentView, because binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);

        Window window = getWindow();
        // Together with x = y = 0 below, this pins the window to the bottom-left corner.
        window.setGravity(Gravity.BOTTOM | Gravity.LEFT);//设置显示在最下面
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);

        // At construction showType is still comment mode, so this passes true. show(int) later
        // updates it for the chosen mode.
        recordingView.setShowKeyboard(showType != showTypeOnlyVoice);
        recordingView.setListener(this);
    }

    @OnClick({R.id.tv_edt_enter, R.id.iv_voice, R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_edt_enter://完成
                // An empty field shows the field's own hint as a toast and leaves the dialog open.
                if (TextUtils.isEmpty(edtContent.getText())) {
                    ToastUtils.getInstance(mContext).show(edtContent.getHint().toString());
                    return;
                }
                // Without a listener the dialog still closes, and reset throws the typed text
                // away.
                if (commentListener != null)
                    commentListener.sendComment(edtContent.getText().toString());
                dismiss();
                break;
            case R.id.iv_voice:
                showRecording();
                break;
        }
    }

    private void showRecording() {
        CommonUtils.hideKeyboard(edtContent, mContext);
        // Back and outside taps cannot cancel while recording; showKeyboard() and dismiss() make
        // the dialog cancelable again.
        setCancelable(false);
        llEdt.setVisibility(View.GONE);
        recordingView.setVisibility(View.VISIBLE);
    }


    public void show(int showType) {
        this.showType = showType;
        if (showType != showTypeOnlyVoice) {
            CommonUtils.showKeyboard(edtContent);
        }
        if (recordingView != null)
            recordingView.setShowKeyboard(showType != showTypeOnlyVoice);
        // In voice-only mode the recording view is shown and back or outside taps are blocked
        // before the window appears.
        if (showType == showTypeOnlyVoice) {
            showRecording();
        }
        super.show();
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    @Override
    public void dismiss() {
        // reset runs before the window closes: it hides the keyboard, restores cancelable, clears
        // the text and clears the recording view.
        reset();
        super.dismiss();
    }

    private void reset() {
        CommonUtils.hideKeyboard(edtContent, mContext);
        setCancelable(true);
        llEdt.setVisibility(View.VISIBLE);
        edtContent.setText("");
        recordingView.setVisibility(View.GONE);
        recordingView.clear();
    }

    @Override
    public Activity getActivity() {
        return mContext;
    }

    @Override
    public void enter(String path, int voiceDuration) {
        // The dialog closes first. showType and commentListener are not touched by reset, so the
        // checks below still see the values from this show.
        dismiss();
        if (commentListener == null) return;
        // Voice-only mode passes the local file path straight to the listener; comment mode
        // uploads the file and sends the uploaded path later.
        if (showType == showTypeOnlyVoice) {
            commentListener.sendComment(path, voiceDuration);
        } else {
            upload(path, voiceDuration);
        }
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    public void showKeyboard() {
        // Going back to text input undoes the setCancelable(false) from showRecording.
        setCancelable(true);
        llEdt.setVisibility(View.VISIBLE);
        recordingView.setVisibility(View.GONE);
        CommonUtils.showKeyboard(edtContent);
    }

    private void upload(String filePath, int voiceDuration) {
        // The loading dialog is tied to the listener's activity, and CommentUploadListener
        // dismisses it in its failure path.
        LoadingDialog.show(commentListener.getActivity()).setText("上传中...");
        // voiceDuration travels inside the upload listener, because the upload callback only
        // reports a status and a path.
        UploadOSSUtils.getInstance().uploadVoice(mContext, filePath, new CommentUploadListener(this, voiceDuration));

    }
}
