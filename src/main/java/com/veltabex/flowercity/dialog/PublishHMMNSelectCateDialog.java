/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists categories fetched from
 * the server as tappable items in a flow layout. The constructor inflates and positions the
 * layout, binds the annotated views, then starts the request at once, so items can arrive before
 * or after the dialog is shown. Each successful result item becomes a child view that carries its
 * model in the view tag. Tapping an item closes the dialog and hands that model to the host
 * activity's startPublish. The enter button only closes the dialog.
 */
package com.veltabex.flowercity.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.activity.MyPublishMNActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.BrotherMyCateModel;
import com.veltabex.flowercity.response.BrotherMyCateResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.widget.FlowLayout;

import java.util.List;

public class PublishHMMNSelectCateDialog extends Dialog implements View.OnClickListener {
    /**
     * Bound fields are package-private because the binding class in the same package assigns them
     * directly.
     */
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.fl_my_content)
    FlowLayout flMyContent;
    @BindView(R.id.tv_enter)
    TextView tvEnter;

    /**
     * The host activity, used for inflating, for the request context, and as the
     * MyPublishMNActivity that receives the chosen item.
     */
    private Activity mContext;

    public PublishHMMNSelectCateDialog(@NonNull Activity context) {
        super(context, R.style.dialog);
        this.mContext = context;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_publish_hmmn_select_cate, null);
        int[] ses = CommonUtils.getScreenSize(context);
        // Index 0 of getScreenSize is used as the width here, so the content is at least as wide
        // as the screen.
        contentView.setMinimumWidth(ses[0]); // 设置最小宽度为屏幕宽度
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.BOTTOM);// 设置弹框显示的位置是底部

        WindowManager.LayoutParams params = window.getAttributes();
        // With left-bottom gravity and zero offsets, the window sits flush in the bottom-left
        // corner.
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        // Binding must follow setContentView, because the binder looks the ids up in the window's
        // decor view and throws if they are absent.
        ButterKnife.bind(this);

        // The request starts at construction, before show() is called.
        getData();
    }

    private void getData() {
        new HttpRequest<BrotherMyCateResponse>().addParam("token", App.getToken())
                .addParam("is_consign", 0)
                .addParam("mobile", App.getPhone()).with(mContext).setApiCode("Seedling/getAddSpecCate")
                .setListener(new HttpRequest.OnNetworkListener<BrotherMyCateResponse>() {
                    @Override
                    public void onSuccess(BrotherMyCateResponse result) {
                        List<BrotherMyCateModel> list = result.getMyCate();
                        // A null or empty list leaves the flow layout empty, with no message
                        // shown.
                        if (list != null && list.size() > 0) {
                            for (BrotherMyCateModel bean : list) {
                                addItem(bean, flMyContent);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg, BrotherMyCateResponse result) {
                        HCUtils.loadFail(mContext, result);
                    }
                }).start(new BrotherMyCateResponse());
    }

    private void addItem(BrotherMyCateModel bean, FlowLayout content) {
        if (bean == null) {
            return;
        }
        // Inflating against the flow layout with attach false gives the item that parent's layout
        // params; addView then attaches it.
        View mTimeView = LayoutInflater.from(mContext).inflate(R.layout.layout_publish_dfxx_cate_item, content, false);
        TextView tvItem = mTimeView.findViewById(R.id.tv_item);
        tvItem.setText(bean.getCate_name());
        // The tag carries the model so onClick(View) can recover which category was tapped.
        tvItem.setTag(bean);
        tvItem.setOnClickListener(this);
        content.addView(mTimeView);
    }

    @OnClick(R.id.tv_enter)
    public void onClick() {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_item:
                //点击后跳转
                dismiss();
                BrotherMyCateModel bean = (BrotherMyCateModel) v.getTag();
                ((MyPublishMNActivity) mContext).startPublish(bean);
                break;
            default:
                break;
        }
    }
}
