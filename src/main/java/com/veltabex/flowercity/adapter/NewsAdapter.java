/*
 * A news list whose rows show a title, time, read count, like count and up to three images. A tap
 * on the row opens the article, and a tap on the like counter toggles the like. The like toggle is
 * optimistic: it changes the model and redraws the row at once, then sends Info/zan, and on
 * failure flips the model back. Image strip height is computed once in the constructor and applied
 * to every row.
 */
package com.veltabex.flowercity.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.NewsDetailActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.NewsModel;
import com.veltabex.flowercity.response.NewsInfoResponse;
import com.veltabex.flowercity.utils.ClickUtils;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

public class NewsAdapter extends BaseRecyclerViewAdapter<NewsModel> {

    private int imgw = 0;

    public NewsAdapter(Context context, XRecyclerView recyclerView) {
        super(context, null, recyclerView);
        // Screen value minus 76dp, split into three. For example, 1080px at a density of 3 gives
        // (1080 − 228) / 3 = 284.
        imgw = (int) ((CommonUtils.getScreenSize(mContext)[0] - CommonUtils.dip2px(mContext, 76f)) / 3f);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(getView(parent, R.layout.layout_news_item));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        h.setPosition(position);

    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.ll_img)
        View llImg;
        @BindView(R.id.iv_1)
        ImageView iv1;
        @BindView(R.id.iv_2)
        ImageView iv2;
        @BindView(R.id.iv_3)
        ImageView iv3;
        @BindView(R.id.tv_look_num)
        TextView tvLookNum;
        @BindView(R.id.tv_zan_num)
        TextView tvZanNum;

        private NewsModel model;
        private int position;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
            model = getItem(position);
            // With no item, the row keeps whatever it showed before.
            if (model == null) return;
            setText(tvTitle, model.getInfo_title());
            if (llImg.getLayoutParams() != null) {
                llImg.getLayoutParams().height = imgw;
            }

            // Slots beyond the image count become INVISIBLE so the others keep their place. With
            // no images, the whole strip is GONE.
            if (model.getInfo_images() != null && model.getInfo_images().size() > 0) {
                llImg.setVisibility(View.VISIBLE);
                if (model.getInfo_images().size() > 0) {
                    iv1.setVisibility(View.VISIBLE);
                    loadImg(iv1, model.getInfo_images().get(0));
                } else {
                    iv1.setVisibility(View.INVISIBLE);
                }
                if (model.getInfo_images().size() > 1) {
                    iv2.setVisibility(View.VISIBLE);
                    loadImg(iv2, model.getInfo_images().get(1));
                } else {
                    iv2.setVisibility(View.INVISIBLE);
                }
                if (model.getInfo_images().size() > 2) {
                    iv3.setVisibility(View.VISIBLE);
                    loadImg(iv3, model.getInfo_images().get(2));
                } else {
                    iv3.setVisibility(View.INVISIBLE);
                }
            } else {
                llImg.setVisibility(View.GONE);
            }

            setText(tvTime, model.getCreatetime());
            setText(tvZanNum, String.valueOf(model.getZan_num()));
            setText(tvLookNum, String.valueOf(model.getRead_num()));

            Drawable drawable = mContext.getResources().getDrawable(model.getIs_zan() == 1 ? R.drawable.img_58 : R.drawable.img_57);
            // setCompoundDrawables draws using the drawable's bounds, so they must be set first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvZanNum.setCompoundDrawables(drawable, null, null, null);
            tvZanNum.setTextColor(mContext.getResources().getColor(model.getIs_zan() == 1 ? R.color.text_color4A6FCC : R.color.text_color6));
        }

        @OnClick(R.id.tv_zan_num)
        public void onClick() {
            // Not logged in: ClickUtils handles it and the like is not sent.
            if (ClickUtils.isNoLogin(mContext)) {
                return;
            }
            zan();
        }

        private void zan() {
            // The button stays disabled until the request ends. For example, is_zan 0 with 5 likes
            // becomes 1 with 6, and unliking reverses this.
            tvZanNum.setEnabled(false);
            model.setIs_zan(model.getIs_zan() != 1 ? 1 : 0);
            model.setZan_num(model.getZan_num() + (model.getIs_zan() != 1 ? -1 : 1));
            setPosition(position);
            // The holder may be rebound to another item before the response arrives, so the change
            // is undone on the captured model.
            final NewsModel zanModel = model;
            new HttpRequest<NewsInfoResponse>()
                    .with(mContext)
                    .setApiCode("Info/zan")
                    .addParam("token", App.getToken())
                    .addParam("info_id", model.getInfo_id())
                    .setListener(new HttpRequest.OnNetworkListener<NewsInfoResponse>() {
                        @Override
                        public void onSuccess(NewsInfoResponse response) {

                            // On success the optimistic state is kept, and the response is passed
                            // to HCUtils.loadFail.
                            HCUtils.loadFail(mContext, response);
                            tvZanNum.setEnabled(true);
                        }

                        @Override
                        public void onFail(String msg, NewsInfoResponse response) {
                            // Reverses the toggle. For example, 1 with 6 goes back to 0 with 5.
                            // The row is redrawn only if it still shows that item.
                            zanModel.setIs_zan(zanModel.getIs_zan() != 1 ? 1 : 0);
                            zanModel.setZan_num(zanModel.getZan_num() + (zanModel.getIs_zan() != 1 ? -1 : 1));
                            if (zanModel == model) setPosition(position);
                            HCUtils.loadFail(mContext, response);
                            tvZanNum.setEnabled(true);
                        }
                    })
                    .start(new NewsInfoResponse());
        }

        @Override
        public void onClick(View v) {
            // The row opens the detail screen for the item bound last, using its info_id.
            if (model == null) return;
            NewsDetailActivity.startActivity(mContext, model.getInfo_id());
        }
    }
}
