/*
 * Bottom-sheet panel that lists a video's comments page by page, with a header count, a button
 * that opens a comment-entry dialog and a close button. The view is inflated once and kept in
 * contentView, so reopening the sheet reattaches the same view, and viewChange makes onViewCreated
 * wire up the list only the first time. Callers supply a video through the public getData(model,
 * textView), which may arrive before the view exists; in that case the model and id are stored and
 * the load waits for onViewCreated. Each successful load writes the server's total into the model,
 * the header and the caller's TextView, and posting a comment reloads page 0.
 */
package com.veltabex.flowercity.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.dorridex.baselib.utils.statusbarlibrary.StatusBarUtils;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.CommentAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.dialog.SendCommentDialog;
import com.veltabex.flowercity.model.VideoModel;
import com.veltabex.flowercity.model.interfaces.SendCommentListener;
import com.veltabex.flowercity.response.VideoReplyListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class CommentListFragment extends BaseFullBottomSheetFragment implements View.OnClickListener, SendCommentListener, XRecyclerView.LoadingListener {

    private TextView tvCommentNum;
    private XRecyclerView recyclerView;
    private CommentAdapter adapter;
    private View contentView;
    /**
     * True only between inflating contentView and the first onViewCreated that binds its views, so
     * a reused view is not set up twice.
     */
    private boolean viewChange;
    private Context mContext;
    private SendCommentDialog sendCommentDialog;
    /**
     * Id of the video whose comments are shown. It is zero until getData stores one, and
     * onViewCreated loads only when it is above zero.
     */
    private int video_id;
    private int page = 0;
    /**
     * Counter TextView owned by the caller, set to the total after every successful load.
     */
    private TextView tvItemCommentNum;
    private VideoModel model;

    public static CommentListFragment getInstance() {
        return new CommentListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getContext();
        // Inflates only once. On later calls the cached view is detached from its old parent,
        // because a view can have only one parent. The top offset is 40% of the screen height,
        // e.g. 800 px on a 2000 px tall screen.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.dialog_commnet, container, false);
            // 设置dialog的高度
            setTopOffset((int) (CommonUtils.getScreenSize(mContext)[1] * 0.4f));
            viewChange = true;
        } else {
            ViewGroup p = (ViewGroup) contentView.getParent();
            if (p != null) {
                p.removeView(contentView);
            }
        }
        // Status bar styling is applied only on API 21 and above.
        if (Build.VERSION.SDK_INT >= 21) {
            StatusBarUtils.setStatusBarStyle(getDialog().getWindow(), true);
        }
        if (getDialog().getWindow() != null) {
            // 设置输入法模式
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        }
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        mContext = this.getContext();
        super.onViewCreated(view, savedInstanceState);
        // Setup runs only for a freshly inflated view; a cached view keeps its adapter and
        // listeners.
        if (viewChange) {
            tvCommentNum = view.findViewById(R.id.tv_comment_num);
            recyclerView = view.findViewById(R.id.recycler_view);
            // With pull-to-refresh off, pages reload only through getData, load-more, or posting a
            // comment.
            recyclerView.setPullRefreshEnabled(false);
            view.findViewById(R.id.ll_comment).setOnClickListener(this);
            view.findViewById(R.id.iv_close).setOnClickListener(this);
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            adapter = new CommentAdapter(mContext,recyclerView);
            recyclerView.setAdapter(adapter);
            recyclerView.setLoadingListener(this);
            viewChange = false;
            // Runs a load deferred from an earlier getData call that arrived before the adapter
            // existed.
            if (video_id > 0){
                getData(model,tvItemCommentNum);
            }
        }
    }

    /**
     * Entry point for showing a video's comments. Without an adapter it only stores the model and
     * id for onViewCreated. Otherwise it resets the header, list and any pending dialog text, then
     * reloads from page 0.
     */
    public void getData(VideoModel model,TextView tvItemCommentNum){
        this.tvItemCommentNum = tvItemCommentNum;
        if (adapter == null){
            this.model = model;
            video_id = model.getVideo_id();
            return;
        }
        // Skips the reload when the same video is shown and the adapter's item count equals
        // reply_num. For example, the same id with 15 items and reply_num 15 returns early, while
        // reply_num 16 clears and reloads.
        if (video_id == model.getVideo_id() && adapter.getItemCount()>0){
            if (adapter.getItemCount() == model.getReply_num()) return;
        }
        this.model = model;
        video_id = model.getVideo_id();
        if (tvCommentNum != null){
            tvCommentNum.setText(model.getReply_num()+"条评论");
        }
        // Old rows are dropped before the reload so the previous video's comments don't stay
        // visible while page 0 loads.
        adapter.clear();
        if (sendCommentDialog != null){
            sendCommentDialog.clear();
        }
        onRefresh();
    }

    private void getData() {
        new HttpRequest<VideoReplyListResponse>().with(mContext).setApiCode("Video/replyList")
                .addParam("token", App.getToken())
                .addParam("video_id",video_id)
                .addParam("p",page)
                .addParam("psize",20)
                .setListener(new HttpRequest.OnNetworkListener<VideoReplyListResponse>() {
                    @Override
                    public void onSuccess(VideoReplyListResponse response) {
                        // The server total replaces the stored reply count, and that count is what
                        // the skip check in getData later compares with the adapter size.
                        if (model != null)model.setReply_num(response.total_reply);
                        if (tvCommentNum != null)tvCommentNum.setText(response.total_reply+"条评论");
                        if (tvItemCommentNum != null)tvItemCommentNum.setText(String.valueOf(response.total_reply));
                        HCUtils.refreshListForPage(recyclerView,adapter,response.list,page,20);
                    }

                    @Override
                    public void onFail(String s, VideoReplyListResponse response) {
                        // Here refreshFail is given the failed page, and page takes its result.
                        page = HCUtils.refreshFail(recyclerView,page,mContext,response);
                    }
                }).start(new VideoReplyListResponse());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_comment:
                // The entry dialog is created once, with this fragment as its SendCommentListener,
                // and is reused on later taps.
                if (sendCommentDialog == null) {
                    sendCommentDialog = new SendCommentDialog(getActivity(), this);
                }
                sendCommentDialog.show();
                break;
            case R.id.iv_close:
                dismiss();
                break;

        }
    }

    @Override
    public void sendComment(String extra, String comment) {
        LoadingDialog.show(mContext);
        new HttpRequest<VideoReplyListResponse>().with(mContext).setApiCode("Video/addReply")
                .addParam("token",App.getToken())
                .addParam("video_id",video_id)
                .addParam("content",extra)
                .setListener(new HttpRequest.OnNetworkListener<VideoReplyListResponse>() {
                    @Override
                    public void onSuccess(VideoReplyListResponse response) {
                        ToastUtils.getInstance(getContext()).show(response.message);
                        onRefresh();
                        LoadingDialog.dismiss(mContext);
                    }

                    @Override
                    public void onFail(String s, VideoReplyListResponse response) {
                        HCUtils.loadFail(mContext, response);
                        LoadingDialog.dismiss(mContext);
                    }
                }).start(new VideoReplyListResponse());
    }

    @Override
    public void onRefresh() {
        // Restarts at page 0. It is used by getData(model, ...) and after a comment is posted, as
        // well as by the list.
        page = 0;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Advances the page before fetching. If the request fails, page is taken from
        // refreshFail's result.
        page++;
        getData();
    }
}
