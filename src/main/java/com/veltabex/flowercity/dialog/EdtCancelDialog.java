/*
 * A dialog for choosing a cancellation reason. On show it requests the reason list from
 * "agency/cancelReason" with the app token. It then builds one tappable row for each non-empty
 * reason, plus a final fixed "other reason" row. Selection is shown by swapping a row's left icon,
 * and the selected row is held in textView. The positive button dismisses the dialog and passes
 * the chosen row's text to EdtContentListener; for the last row it passes the typed text instead.
 * Rows are built only once, because later shows skip the request when rows already exist.
 */
package com.veltabex.flowercity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.CommonUtils;
import com.dorridex.baselib.utils.HttpRequest;
import com.dorridex.baselib.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.interfaces.EdtContentListener;
import com.veltabex.flowercity.utils.HCUtils;

import java.util.ArrayList;
import java.util.List;

public class EdtCancelDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.ll_option)
    LinearLayout llOption;
    @BindView(R.id.edt_content)
    EditText edtContent;
    @BindView(R.id.tv_dialog_content)
    TextView tvDialogContent;
    @BindView(R.id.tv_dialog_positive)
    TextView tvDialogPositive;
    @BindView(R.id.tv_dialog_negative)
    TextView tvDialogNegative;

    /**
     * Rows in display order. The fixed other-reason row is appended last, so the last entry is the
     * free-text choice.
     */
    private List<TextView> listView = new ArrayList<TextView>();
    private Context mContext;
    /**
     * The selected row, set only by selectView; after loading it is the first row.
     */
    private TextView textView;
    private EdtContentListener listener;

    public EdtCancelDialog(@NonNull Context context) {
        super(context, R.style.dialog);
        this.mContext = context;
        init(context);
    }


    private void init(Context context) {
        // Sets the width to 74% of the screen width; for example, 1080 px becomes 799 px.
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_cancel_dialog, null), new ViewGroup.LayoutParams((int) (CommonUtils.getScreenSize(context)[0] * .74f), ViewGroup.LayoutParams.WRAP_CONTENT));
        ButterKnife.bind(this);
    }

    /**
     * 读取内容
     */
    private void getData() {
        // Rows from an earlier show are reused, so the request and the loading dialog run only
        // while the list is empty.
        if (llOption.getChildCount() > 0) return;
        showLoadingDialog();
        new HttpRequest<DefaultResponse>()
                .with(mContext)
                .setApiCode("agency/cancelReason")
                .addParam("token", App.getToken())
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {
                        dismissLoadingDialog();
                        // The response content is parsed as a JSON array of strings.
                        List<String> strings = App.getGson().fromJson(response.content, new TypeToken<List<String>>() {
                        }.getType());

                        show(strings);
                    }

                    @Override
                    public void onFail(String s, DefaultResponse response) {
                        dismissLoadingDialog();
                        // On failure the dialog still builds the other-reason row alone, so there
                        // is always something to select.
                        show(null);
                        HCUtils.loadFail(mContext, response);
                    }
                })
                .start(new DefaultResponse());
    }

    private void show(List<String> strings) {
        // A null list becomes an empty one, and the fixed reason is always added, so the loop
        // creates at least one row and get(0) below finds an element.
        if (strings == null) strings = new ArrayList<>();
        strings.add("其它原因");
        llOption.removeAllViews();
        listView.clear();
        for (String item : strings) {
            // Empty server items are skipped and make no row.
            if (TextUtils.isEmpty(item)) continue;
            // createReasonRow has already added the row to the layout and to listView, so only the
            // text is set here.
            createReasonRow().setText(item);
        }
        selectView(listView.get(0));
    }

    /**
     * 创建原因行
     */
    private TextView createReasonRow() {
        TextView reasonView = new TextView(mContext);
        //布局参数
        reasonView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        //间距
        int rlPadding = CommonUtils.dip2px(mContext, 10);
        int padding = CommonUtils.dip2px(mContext, 8);
        reasonView.setPadding(0, rlPadding, 0, rlPadding);
        reasonView.setCompoundDrawablePadding(padding);
        //图片
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_251);
        //必须设置图片大小，否则不显示
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        reasonView.setCompoundDrawables(drawable, null, null, null);

        reasonView.setGravity(Gravity.CENTER_VERTICAL);
        reasonView.setTextColor(mContext.getResources().getColor(R.color.text_color6));
        // This overload takes scaled pixels, so 17 follows the user's font-size setting.
        reasonView.setTextSize(17);


        llOption.addView(reasonView);
        listView.add(reasonView);

        // The rows have no id, so their clicks land in the default branch of onClick, which
        // selects the row.
        reasonView.setOnClickListener(this);
        return reasonView;
    }

    @Override
    public void show() {
        super.show();
        // The data load starts after the dialog is shown, so the loading dialog appears on top of
        // it.
        getData();
    }

    public void showLoadingDialog() {
        LoadingDialog.show(mContext);
    }

    public void showLoadingDialog(String msg) {
        LoadingDialog.show(mContext).setText(msg);
    }

    public void dismissLoadingDialog() {
        LoadingDialog.dismiss(mContext);
    }

    @Override
    @OnClick({R.id.tv_dialog_positive, R.id.tv_dialog_negative})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_positive:
                // Before the rows are loaded, confirming does nothing.
                if (listView == null || listView.size() == 0) return;
                String content = textView.getText().toString();
                // For the last row the typed text replaces the row label. If it is empty, the
                // field's hint is shown as a toast and the dialog stays open.
                if (listView.get(listView.size() - 1) == textView) {
                    content = edtContent.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.getInstance(mContext).show(edtContent.getHint().toString());
                        return;
                    }
                }
                // The dialog closes before the listener is called. The listener is used without a
                // null check, so setListener must be called before the user can confirm.
                dismiss();
                listener.putContent(content);
                break;
            case R.id.tv_dialog_negative:
                dismiss();
                break;
            default:
                // Reason rows reach this branch, and the tapped row becomes the selection.
                if (view instanceof TextView) {
                    TextView reasonView = (TextView) view;
                    selectView(reasonView);
                }
                break;
        }
    }

    private void selectView(TextView textView) {
        this.textView = textView;
        // The chosen row gets the selected icon, and every other row is given a fresh unselected
        // icon, so exactly one row is marked.
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.img_250);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                .getIntrinsicHeight());
        textView.setCompoundDrawables(drawable, null, null, null);
        Drawable drawable1;
        for (TextView view1 : listView) {
            if (view1 == textView) {
                continue;
            }
            drawable1 = mContext.getResources().getDrawable(R.drawable.img_251);
            drawable1.setBounds(0, 0, drawable1.getIntrinsicWidth(), drawable1
                    .getIntrinsicHeight());
            view1.setCompoundDrawables(drawable1, null, null, null);
        }
    }

    public EdtCancelDialog setListener(EdtContentListener listener) {
        // Returns this, so the call can be chained with show().
        this.listener = listener;
        return this;
    }

}
