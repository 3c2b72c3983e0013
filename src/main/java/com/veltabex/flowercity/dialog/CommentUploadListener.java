/*
 * Receives the result of a voice upload started by CommentDialog and acts on it on the UI thread
 * of the comment listener's activity. A failure, or a success with an empty path, shows a retry
 * toast and closes the loading dialog. A success with a path sends that path and the stored
 * duration on as a voice comment.
 */
package com.veltabex.flowercity.dialog;

import android.text.TextUtils;

import com.dorridex.baselib.utils.ToastUtils;
import com.veltabex.flowercity.model.enums.CompleteEnum;
import com.veltabex.flowercity.model.interfaces.UploadFileListener;

class CommentUploadListener implements UploadFileListener {
    final CommentDialog commentDialog;
    final int voiceDuration;

    CommentUploadListener(CommentDialog commentDialog, int voiceDuration) {
        this.commentDialog = commentDialog;
        this.voiceDuration = voiceDuration;
    }

    /**
     * Upload progress is ignored; only the final result matters.
     */
    @Override
    public void progress(double progress) {

    }

    @Override
    public void complete(CompleteEnum status, String path) {
        // Stops if there is no listener, no activity, or the activity is finishing, so no UI work
        // is posted to an activity being torn down.
        if (commentDialog.commentListener == null) return;
        if (commentDialog.commentListener.getActivity() == null) return;
        if (commentDialog.commentListener.getActivity().isFinishing()) return;
        // A SUCCEED with an empty path counts as a failure. Any status other than FAIL or SUCCEED
        // does nothing.
        if (status == CompleteEnum.FAIL || (status == CompleteEnum.SUCCEED && TextUtils.isEmpty(path))) {
            // Runs on the activity's UI thread, because the toast and the dialog change need the
            // main thread.
            commentDialog.commentListener.getActivity().runOnUiThread(() -> {
                ToastUtils.getInstance(commentDialog.mContext).show("上传失败，请重试");
                LoadingDialog.dismiss(commentDialog.commentListener.getActivity());
            });
        } else if (status == CompleteEnum.SUCCEED) {
            commentDialog.commentListener.getActivity().runOnUiThread(() -> {
                commentDialog.commentListener.sendComment(path, voiceDuration);
            });
        }
    }
}
