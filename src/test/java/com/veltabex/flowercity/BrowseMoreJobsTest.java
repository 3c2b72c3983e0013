package com.veltabex.flowercity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.BuyHistoryActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.HMJSActivity;
import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.PhoneLoginActivity;
import com.veltabex.flowercity.activity.PhotoActivity;
import com.veltabex.flowercity.activity.SalesPriceActivity;
import com.veltabex.flowercity.activity.SearchActivity;
import com.veltabex.flowercity.activity.SearchClassActivity;
import com.veltabex.flowercity.activity.SearchFilterActivity;
import com.veltabex.flowercity.activity.SelectClassActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.view.xrecyclerview.XRecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import stubserver.BackOffice;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing jobs not in BrowseJobsTest: the markets (J10), shop and category search (J9), photo and share from a detail (J12), summaries after a paid order (J15). */
@RunWith(RobolectricTestRunner.class)
public class BrowseMoreJobsTest {

    @Before
    public void setUp() {
        Host.serve();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** J10: a farmer's listing passed by an agent shows in the local market, in the national one by province, and the home tab lists shops. */
    @Test
    public void marketsFromHomeTab() {
        String farmer = apiLogin("13800010201");
        int id = api("seedling/add", "token", farmer, "type", "2", "cate_type", "0", "cate_id", "108", "address", "四川省成都市武侯区",
                "lng", "104.06", "lat", "30.64", "price", "66", "number", "30", "unit_id", "1")
                .getAsJsonObject("data").get("info_id").getAsInt();
        api("brother/check", "token", agent("13800010202"), "info_id", String.valueOf(id), "status", "1");
        String viewer = login("13800010203");
        buyVip("13800010203", viewer);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup icons = main.findViewById(R.id.ll_type);
        Host.idleUntil(() -> icons.getChildCount() > 0);
        Host.settle();
        icons.getChildAt(0).findViewById(R.id.iv_item_3).performClick();
        HMJSActivity market = Host.next(HMJSActivity.class);
        ViewPager pages = market.findViewById(R.id.view_pager);
        waitText(pages.getChildAt(0), "朴树");

        // National market: the province grid counts the listing; tapping Sichuan keeps it.
        pages.setCurrentItem(1);
        Host.settle();
        Fragment national = market.getSupportFragmentManager().getFragments().get(1);
        View nationalView = national.getView();
        waitText(nationalView.findViewById(R.id.search_address_view), "四川省");
        clickText(nationalView.findViewById(R.id.search_address_view), "四川省");
        RecyclerView list = nationalView.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> itemCount(list) == 1);
        waitText(list, "朴树");

        Host.settle();
        market.findViewById(R.id.edt_content).performClick();
        Intent search = shadowOf(market).getNextStartedActivity();
        assertEquals(HMJSSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("510000", search.getStringExtra("province_id"));

        // Home tab "好店": the shop list near the user.
        String shopPhone = "13800010204";
        api("User/applyShop", "token", apiLogin(shopPhone), "shop_name", "成都朴园", "address", "浙江省杭州市萧山区", "lng", "120.2649", "lat", "30.1791",
                "other_images", "http://service.example/static/s1.png,http://service.example/static/s2.png,http://service.example/static/s3.png");
        ViewPager goods = main.findViewById(R.id.view_pager);
        goods.setCurrentItem(2);
        Host.settle();
        waitText(goods, "成都朴园");
    }

    /** J9: a shop's search box opens seedling search; a hint gives results, the filter narrows them; category search returns a pick. */
    @Test
    public void shopSearchAndCategorySearch() {
        String seller = apiLogin("13800009201");
        api("User/applyShop", "token", seller, "shop_name", "樱花谷", "address", "浙江省杭州市萧山区", "lng", "120.2649", "lat", "30.1791",
                "other_images", "http://service.example/static/s1.png,http://service.example/static/s2.png,http://service.example/static/s3.png");
        publish(seller, "107", "杭州市萧山区樱花谷", "150", "");
        publish(seller, "107", "杭州市萧山区樱花谷", "1500", "");
        int shopId = api("User/getUserinfo", "token", seller).getAsJsonObject("data").getAsJsonObject("user_info").get("user_id").getAsInt();
        login("13800009202");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shop_id", shopId)).setup().get();
        Host.settle();
        shop.findViewById(R.id.tv_search).performClick();
        SearchActivity s = Host.next(SearchActivity.class);
        ((EditText) s.findViewById(R.id.edt_content)).setText("樱");
        RecyclerView hints = s.findViewById(R.id.rv_hint);
        Host.idleUntil(() -> hints.getVisibility() == View.VISIBLE && hints.getChildCount() > 0);
        hints.getChildAt(0).performClick();
        Host.idleUntil(() -> s.getSupportFragmentManager().getFragments().size() == 2);
        Fragment supply = s.getSupportFragmentManager().getFragments().get(0);
        RecyclerView results = supply.getView().findViewById(R.id.recycler_view);
        Host.idleUntil(() -> itemCount(results) >= 2);
        Host.settle();
        supply.getView().findViewById(R.id.tv_filter).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(s).getNextStartedActivityForResult();
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, asked.intent).setup().get();
        Host.settle();
        ((EditText) filter.findViewById(R.id.edt_price_1)).setText("1000");
        filter.findViewById(R.id.tv_enter).performClick();
        shadowOf(s).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Host.idleUntil(() -> itemCount(results) == 1);
        Host.settle();
        assertTrue(Host.screenText(results), Host.screenText(results).contains("1500"));

        // Category search from the publish form's variety picker.
        SelectClassActivity select = Robolectric.buildActivity(SelectClassActivity.class).setup().get();
        Host.settle();
        select.findViewById(R.id.tv_search).performClick();
        ShadowActivity.IntentForResult searchAsk = shadowOf(select).getNextStartedActivityForResult();
        SearchClassActivity cs = Robolectric.buildActivity(SearchClassActivity.class, searchAsk.intent).setup().get();
        ((EditText) cs.findViewById(R.id.edt_content)).setText("樱");
        RecyclerView found = cs.findViewById(R.id.recycler_view);
        waitText(found, "樱花");
        clickText(found, "乔木 · 樱花");
        assertTrue(cs.isFinishing());
        assertEquals("樱花", ((SelectClassModel) shadowOf(cs).getResultIntent().getSerializableExtra("model")).getCate_name());
    }

    /** J12: the detail's image opens the photo viewer on it; the share button opens the share dialog. */
    @Test
    public void detailPhotoViewerAndShare() {
        String seller = apiLogin("13800012201");
        int id = publish(seller, "106", "杭州市萧山区红枫园", "300",
                "http://service.example/static/p1.png,http://service.example/static/p2.png");
        login("13800012202");
        GYDetailActivity d = Robolectric.buildActivity(GYDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GYDetailActivity.class).putExtra("gy_id", id)).setup().get();
        waitText(d.findViewById(android.R.id.content), "红枫");
        View second = d.findViewById(R.id.img_view).findViewWithTag(1);
        second.performClick();
        PhotoActivity photo = Host.next(PhotoActivity.class);
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(2, ((ViewGroup) photo.findViewById(R.id.ll_tab)).getChildCount());

        Host.settle();
        d.findViewById(R.id.iv_title_right_t).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** J15: after an order is paid from the balance, the buyer's purchase total and the seller's trade total show its amount. */
    @Test
    public void summariesAfterPaidOrder() {
        String sellerPhone = "13800015201";
        String seller = apiLogin(sellerPhone);
        api("User/applyShop", "token", seller, "shop_name", "汇总苗圃", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "other_images", "a.png,b.png,c.png");
        int id = publish(seller, "101", "江苏省南京市江宁区", "50", "");
        String buyerPhone = "13800015202";
        String buyer = login(buyerPhone);
        api("Address/addOrEdit", "token", buyer, "contact", "张三", "phone", buyerPhone, "province", "320000", "city", "320100", "area", "320115",
                "address", "东山街道1号", "is_default", "1");
        api("User/setPayPwd", "token", buyer, "pay_pwd", "246810");
        BackOffice.adjustMoney(buyerPhone, 500);
        String address = api("Address/defaultAddress", "token", buyer).getAsJsonObject("data").get("address_id").getAsString();
        String orderId = api("Seedling/submit", "token", buyer, "info_id", String.valueOf(id), "buy_num", "3", "address_id", address, "memo", "尽快")
                .getAsJsonObject("data").get("order_id").getAsString();
        api("my_shop/supplyOrderTaking", "token", seller, "order_id", orderId);
        String no = api("my_buy/buyOrderDetail", "token", buyer, "order_id", orderId).getAsJsonObject("data").getAsJsonObject("info").get("order_no").getAsString();
        api("Pay/order", "token", buyer, "order_no", no, "pay_type", "5", "pay_pwd", "246810");

        BuyHistoryActivity bought = Robolectric.buildActivity(BuyHistoryActivity.class).setup().get();
        TextView total = bought.findViewById(R.id.tv_cgze);
        Host.idleUntil(() -> PriceUtils.getPriceText2(150).contentEquals(total.getText()));
        waitText(bought.findViewById(android.R.id.content), "香樟");

        login(sellerPhone);
        SalesPriceActivity sales = Robolectric.buildActivity(SalesPriceActivity.class).setup().get();
        TextView trade = sales.findViewById(R.id.tv_jyz);
        Host.idleUntil(() -> "￥ 150.0".contentEquals(trade.getText()));
        waitText(sales.findViewById(android.R.id.content), "香樟");
    }

    // ------------------------------------------------------------------ helpers

    private static void waitText(View root, String text) {
        try {
            Host.idleUntil(() -> Host.screenText(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + text + "\" in " + Host.screenText(root));
        }
    }

    /** Taps the view showing this text (or its nearest clickable parent). */
    private static void clickText(View root, String text) {
        View v = find(root, text);
        if (v == null)
            throw new AssertionError("no \"" + text + "\" in " + Host.screenText(root));
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.getVisibility() == View.VISIBLE)
            return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null)
                    return f;
            }
        return null;
    }

    private static int itemCount(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - (list instanceof XRecyclerView ? 2 : 0);
    }

    /** Logs in through the app's phone login screen; returns the token the app keeps. */
    private static String login(String phone) {
        PhoneLoginActivity a = Robolectric.buildActivity(PhoneLoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.edt_phone)).setText(phone);
        a.findViewById(R.id.tv_code).performClick();
        Host.idleUntil(() -> StubServer.lastCode(phone) != null);
        Host.settle();
        ((EditText) a.findViewById(R.id.edt_psw)).setText(StubServer.lastCode(phone));
        a.findViewById(R.id.ll_agreement).performClick();
        Host.settle();
        a.findViewById(R.id.btn_login).performClick();
        Host.idleUntil(() -> App.isLogin() && App.getPhone().equals(phone));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return App.getToken();
    }

    /** Another user working on their own phone: logs in by SMS code through the API. */
    private static String apiLogin(String phone) {
        api("Sms/send", "mobile", phone, "event", "mobilelogin");
        return api("User/mobilelogin", "mobile", phone, "captcha", StubServer.lastCode(phone))
                .getAsJsonObject("data").getAsJsonObject("user_info").get("token").getAsString();
    }

    /** An agent (小哥): applied as a service provider and paid the deposit from the balance. */
    private static String agent(String phone) {
        String token = apiLogin(phone);
        api("service/apply", "token", token, "type_ids", "1", "mobile", phone, "address", "四川省成都市武侯区", "service_lng", "104.06",
                "service_lat", "30.64", "idcard_front", "f.png", "idcard_back", "b.png", "idcard_hand", "h.png", "desc", "本地苗木经纪");
        api("User/setPayPwd", "token", token, "pay_pwd", "246810");
        BackOffice.adjustMoney(phone, 500);
        String no = api("service/payDeposit", "token", token).getAsJsonObject("data").get("order_no").getAsString();
        api("Pay/order", "token", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
        return token;
    }

    /** A VIP level (national market rights) bought and paid from the balance. */
    private static void buyVip(String phone, String token) {
        api("User/setPayPwd", "token", token, "pay_pwd", "246810");
        BackOffice.adjustMoney(phone, 2000);
        String no = api("My/applyVip", "token", token, "recharge_id", "1").getAsJsonObject("data").get("order_no").getAsString();
        api("Pay/order", "token", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
    }

    private static int publish(String token, String cateId, String address, String price, String images) {
        return api("seedling/add", "token", token, "type", "0", "cate_type", "0", "cate_id", cateId, "address", address,
                "lng", "120.2649", "lat", "30.1791", "price", price, "number", "100", "unit_id", "1", "goods_images", images,
                "spec_info", "[{\"spec_id\":1,\"spec_value\":\"12\"}]").getAsJsonObject("data").get("info_id").getAsInt();
    }

    /** Posts a form to the server stand-in as the app does (through the JVM proxy). */
    private static JsonObject api(String route, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < kv.length; i += 2)
                body.append(body.length() > 0 ? "&" : "").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            HttpURLConnection c = (HttpURLConnection) new URL("http://service.example/api/" + route).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = c.getInputStream()) {
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; )
                    bytes.write(buf, 0, n);
            }
            JsonObject r = new Gson().fromJson(bytes.toString("UTF-8"), JsonObject.class);
            assertEquals(route + ": " + r, 1, r.get("code").getAsInt());
            return r;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }
}
