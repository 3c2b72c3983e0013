/*
 * Shows a list of spread entries, where each row has an image, a title and content text, and lets
 * the user call the entry's phone number or apply for it. onBindViewHolder hands only the row
 * position to the holder, which looks up the item and fills its views. Later clicks reuse that
 * stored position to fetch the same item. Applying disables the enter button, shows a loading
 * dialog and posts the token and the item's type to Spread/apply. Either outcome re-enables the
 * button and dismisses the dialog. On success the server message appears in a dialog, and on
 * failure the response goes to HCUtils.loadFail.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.CommonDialog;
import com.veltabex.flowercity.dialog.LoadingDialog;
import com.veltabex.flowercity.model.SpreadModel;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class SpreadListAdapter extends BaseRecyclerViewAdapter<SpreadModel> {
    public SpreadListAdapter(Context context, XRecyclerView recyclerView) {
        super(context, recyclerView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_spread_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder Holder = (ViewHolder) holder;
        Holder.setPosition(position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView     ivImg;
        @BindView(R.id.tv_title)
        TextView      tvTitle;
        @BindView(R.id.tv_content)
        TextView      tvContent;
        @BindView(R.id.tv_server)
        TextView      tvServer;
        @BindView(R.id.tv_enter)
        TextView      tvEnter;
        /**
         * Rewritten on every bind, because holders are recycled across positions and onClick needs
         * the position the row shows now.
         */
        private int position;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setPosition(int position) {
            this.position = position;
            SpreadModel spreadModel = getItem(position);
            loadImg(ivImg, spreadModel.getImg());
            setText(tvTitle, spreadModel.getTitle());
            setText(tvContent, spreadModel.getContent());
        }

        @OnClick({R.id.tv_server, R.id.tv_enter})
        public void onClick(View view) {
            // Both ids are wired up by the binding class, and any other id matches no case and
            // does nothing.
            switch (view.getId()) {
                case R.id.tv_server:
                    CommonUtils.callPhone(mContext, getItem(position).getTel());
                    break;
                case R.id.tv_enter:
                    apply(getItem(position).getType());
                    break;
            }
        }

        /**
         * 提交报名
         */
        private void apply(int type) {
            // Disabling the button first blocks a second submission while the request is in
            // flight, and both callbacks turn it back on.
            tvEnter.setEnabled(false);
            LoadingDialog.show(mContext);
            new HttpRequest<DefaultResponse>().with(mContext)
                    .setApiCode("Spread/apply")
                    .addParam("token", App.getToken())
                    .addParam("type", type)
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse obj) {
                            tvEnter.setEnabled(true);
                            LoadingDialog.dismiss(mContext);
                            showHint(obj.message);
                        }

                        @Override
                        public void onFail(String message, DefaultResponse obj) {
                            tvEnter.setEnabled(true);
                            LoadingDialog.dismiss(mContext);
                            HCUtils.loadFail(mContext, obj);
                        }
                    })
                    .start(new DefaultResponse());
        }

        private void showHint(String content){
            // TextUtils.isEmpty covers both null and "", so a missing server message falls back to
            // the default success text instead of an empty dialog.
            if (TextUtils.isEmpty(content)){
                content = "报名成功  将有专员联系您！";
            }
            // The dialog is not cancelable, so it closes only through its single positive button,
            // which just dismisses it.
            new CommonDialog.Builder(mContext).setCancelable(false).setMessage(content).setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }
}
