/*
 * Lets the user pick a plant category from a server-loaded list, jump through it with a side
 * letter bar, or find one with SearchClassActivity, and returns the choice to the caller as a
 * "model" extra. The list and its letter-to-position map both come from seedling/getCateList, and
 * onLetterChanged uses the map to scroll. Row taps and search results both go through back. When
 * the activity was opened with check set, back first asks seedling/isAddCate and returns the
 * category only after success.
 */
package com.veltabex.flowercity.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.R;
import com.veltabex.flowercity.adapter.SelectClassAdapter;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.model.interfaces.OnItemClickListener;
import com.veltabex.flowercity.response.CateListResponse;
import com.veltabex.flowercity.utils.HCUtils;
import com.veltabex.flowercity.view.ClassSideLetterBar;

import java.util.HashMap;

public class SelectClassActivity extends BaseTitleActivity implements ClassSideLetterBar.OnLetterChangedListener, OnItemClickListener {
    @BindView(R.id.tv_search)
    TextView               tvSearch;
    @BindView(R.id.recycler_view)
    RecyclerView           recyclerView;
    @BindView(R.id.tv_letter_overlay)
    TextView               tvLetterOverlay;
    @BindView(R.id.side_letter_bar)
    ClassSideLetterBar     sideLetterBar;
    private SelectClassAdapter adapter;
    /**
     * Looked up with lower-cased letters in onLetterChanged; values are adapter positions. Null
     * until the first successful load.
     */
    private HashMap<String, Integer> letterMap;//快捷索引
    /**
     * Only the static startActivity sets the extra to true; a launch without it leaves this false,
     * and back then returns the choice without asking the server.
     */
    private boolean                  check;    //选中后是否需要先向服务器校验
    private String                   mlPhone;  //码流电话
    /**
     * @param activity    上下文
     * @param mlPhone     码流电话 没有则是null
     * @param requestCode startActivityForResult 的requestCode
     */
    public static void startActivity(Activity activity, String mlPhone, int requestCode) {
        Intent intent = new Intent(activity, SelectClassActivity.class);
        intent.putExtra("mlPhone", mlPhone);
        // check is always true here, so each launch through this helper validates the chosen
        // category with the server before it is returned.
        intent.putExtra("check", true);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initTopBar() {
        initBack();
        getTitleText().setText("选择品种");
    }

    @Override
    protected void initLayout() {
        setContentView(R.layout.activity_select_class);
    }

    @Override
    protected void initView() {
        sideLetterBar.setOverlay(tvLetterOverlay);
        adapter = new SelectClassAdapter(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        sideLetterBar.setOnLetterChangedListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        getData();
        // getData starts before these extras are read, but its callback only fills the list, and
        // check and mlPhone are used only once a category is chosen.
        if (getIntent() != null) {
            check = getIntent().getBooleanExtra("check",false);
            mlPhone = getIntent().getStringExtra("mlPhone");
        }
    }

    @OnClick(R.id.tv_search)
    public void onClick() {
        // Request code 200 is matched in onActivityResult, which passes the searched category
        // through back.
        startActivityForResult(new Intent(mContext, SearchClassActivity.class), 200);
    }

    @Override
    public void onLetterChanged(String letter) {
        // The checks run in order: ignore empty input, treat "热门" as the top of the list, then
        // require a loaded map, a mapped position and a position below the item count. For
        // example, with b mapped to 12 and 40 items, tapping B puts row 12 at the top; with only
        // 10 items the tap is ignored.
        if (TextUtils.isEmpty(letter)) {
            return;
        }
        if (TextUtils.equals("热门", letter)) {
            ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            return;
        }
        letter = letter.toLowerCase();
        if (null == letterMap || letterMap.size() == 0) {
            return;
        }
        Object position = letterMap.get(letter);
        if (null == position) {
            return;
        }
        int count = adapter.getItemCount();
        int p     = (int) position;
        if (count <= p) {
            return;
        }
        ((LinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(p, 0);
    }

    @Override
    public void OnItem(View v, int position) {
        // A tap is acted on only when the tapped view's tag is a SelectClassModel; any other tag,
        // or none, is ignored.
        if (v.getTag()==null)
            return;
        if (!(v.getTag() instanceof SelectClassModel))
            return;
        back((SelectClassModel) v.getTag(), true);
    }

    @Override
    public void OnLongItem(View v, int position) {
    }

    private void getData() {
        showLoadingDialog();
        new HttpRequest<CateListResponse>()
                .with(getActivity())
                .setApiCode("seedling/getCateList")
                .addParam("token",App.getToken())
                .addParam("type",0)
                .setListener(new HttpRequest.OnNetworkListener<CateListResponse>() {
                    @Override
                    public void onSuccess(CateListResponse response) {
                        // The list and the letter map come from the same response, so the map's
                        // positions refer to the list set here.
                        adapter.setList(response.list);
                        letterMap = response.map;
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(String message, CateListResponse response) {
                        HCUtils.loadFail(mContext, response);
                        dismissLoadingDialog();
                    }
                }).start(new CateListResponse());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200 && resultCode == RESULT_OK && data != null) {
            back((SelectClassModel) data.getSerializableExtra("model"),true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back returns RESULT_OK with an intent that has no "model" extra, so callers see success
        // and must test for the extra themselves.
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private void back(SelectClassModel model,boolean confirm){
        // Here the method makes the server call and returns early. On success it calls itself with
        // confirm false, which skips this branch and finishes with the result; on failure the
        // screen stays open showing the server's message. is_consign is "1" when a phone number
        // was passed in and "0" otherwise.
        if (confirm&&check) {//先向服务器校验该品种，通过后再返回
            showLoadingDialog();
            new HttpRequest<DefaultResponse>()
                    .addParam("token",App.getToken())
                    .addParam("is_consign",mlPhone!=null?"1":"0")
                    .addParam("cate_id",model.getCate_id())
                    .addParam("mobile",mlPhone)
                    .with(getActivity())
                    .setApiCode("seedling/isAddCate")
                    .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                        @Override
                        public void onSuccess(DefaultResponse response) {
                            dismissLoadingDialog();
                            back(model,false);
                        }

                        @Override
                        public void onFail(String message, DefaultResponse response) {
                            dismissLoadingDialog();
                            showErrorDialog(message);
                        }
                    }).start(new DefaultResponse());
            return;
        }

        // A null model still finishes with RESULT_OK, only without the "model" extra.
        Intent intent = new Intent();
        if (model != null) {
            intent.putExtra("model", model);
        }
        setResult(RESULT_OK, intent);
        finish();
    }
}
