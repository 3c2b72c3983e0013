/*
 * Read-only screen showing an order's extra fee amount, description and images, all taken from
 * intent extras given to startActivity.
 */
package com.veltabex.flowercity.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.veltabex.flowercity.R;
import com.veltabex.flowercity.view.ImageListView;

import java.util.ArrayList;

public class BrotherConsignOrderOtherFeeActivity extends BaseTitleActivity {
    @BindView(R.id.edt_price)
    TextView edtPrice;
    @BindView(R.id.edt_content)
    TextView edtContent;
    @BindView(R.id.img_list)
    ImageListView imgList;

    public static void startActivity(Context context, int order_id, double other_fee, String other_fee_desc, ArrayList<String> other_fee_images){
        Intent intent = new Intent(context,BrotherConsignOrderOtherFeeActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("other_fee", other_fee);
        intent.putExtra("other_fee_desc", other_fee_desc);
        intent.putExtra("other_fee_images", other_fee_images);
        context.startActivity(intent);
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_brother_consign_order_other_fee);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("查看明细");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {
        // A missing fee shows as 0, and the image list is passed on as received, which may be
        // null.
        double other_fee = getIntent().getDoubleExtra("other_fee", 0);
        String other_fee_desc = getIntent().getStringExtra("other_fee_desc");
        ArrayList<String> other_fee_images = getIntent().getStringArrayListExtra("other_fee_images");
        setText(edtPrice,other_fee);
        setText(edtContent,other_fee_desc);
        imgList.setData(other_fee_images);
    }

    @Override
    protected void initData() {

    }
}
