/*
 * Runs Robolectric tests that drive the app's browsing screens: the home tab, the city picker,
 * search, supply and purchase details, news, markets, shop pages and the sales and purchase
 * summaries. Host.serve and Host.grantAll are called before each test, and Host.closeScreens after
 * it. Each test first creates its data through Host.api or the publish helper, usually under a
 * seller's token. It then signs in a second user, builds an activity and waits with Host.idleUntil
 * or Host.waitText for the data to reach the views. Finally it taps views and asserts on screen
 * text, toasts, dialogs, started intents or follow-up API reads.
 */
package com.veltabex.flowercity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.veltabex.flowercity.activity.CityPickerActivity;
import com.veltabex.flowercity.activity.AllShopActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.MPZXActivity;
import com.veltabex.flowercity.activity.HMXGScoreActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.NewsActivity;
import com.veltabex.flowercity.activity.NewsDetailActivity;
import com.veltabex.flowercity.activity.QGDetailActivity;
import com.veltabex.flowercity.activity.ReportActivity;
import com.veltabex.flowercity.activity.BuyHistoryActivity;
import com.veltabex.flowercity.activity.SalesPriceActivity;
import com.veltabex.flowercity.activity.ScorePayActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.SearchFilterActivity;
import com.veltabex.flowercity.model.CityModel;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.utils.PriceUtils;
import com.veltabex.flowercity.app.App;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing jobs J2, J9-J15: home tab, search, markets and shops, details, news, summaries. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {

    /**
     * Called before every test in the class, so each test can call Host.api and Host.signIn from
     * its first line without setup of its own.
     */
    @Before
    public void setUp() {
        Host.serve();
        Host.grantAll();
    }

    @After
    public void close() {
        // Runs after every test, including one that fails, so the screens a test leaves behind are
        // passed to Host.closeScreens before the next test starts.
        Host.closeScreens();
    }

    /** J2: the home tab shows the index data and pages the supply listings the server stores. */
    @Test
    public void homeTabShowsIndexAndGoods() {
        // The listing is made under the seller's token and a second number is then signed in, so
        // the home tab is seen by a user other than the publisher.
        String seller = Host.signIn("13800002001");
        publish(seller, "102", "杭州市萧山区银杏基地", "320");
        Host.signIn("13800002002");
        // setup() takes the activity through create, start and resume so its views exist, but the
        // listings arrive later, hence the wait that follows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = main.findViewById(R.id.view_pager).findViewById(R.id.recycler_view);
        // Both conditions must hold: rows in the pager's goods list, and a visible ll_type strip
        // that already has children; reading the text before both would race the loading.
        Host.idleUntil(() -> Host.itemCount(goods) > 0
                && main.findViewById(R.id.ll_type).getVisibility() == View.VISIBLE && ((android.view.ViewGroup) main.findViewById(R.id.ll_type)).getChildCount() > 0);
        Host.settle();
        String text = Host.screenText(main.findViewById(R.id.view_pager));
        assertTrue(text, text.contains("银杏"));

        // City picker: the server's city list, a city tapped goes back to the caller.
        CityPickerActivity picker = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
        RecyclerView cities = picker.findViewById(R.id.recycler_view);
        // At least two rows must be bound, because the row at index 1 is the one tapped next.
        Host.idleUntil(() -> cities.getAdapter().getItemCount() > 1 && cities.getChildCount() > 1);
        TextView city = cities.getChildAt(1).findViewById(R.id.tv_class_name);
        city.performClick();
        Host.idleUntil(picker::isFinishing);
        // The picked city comes back as a Serializable CityModel under the key model; its short
        // name must equal the tapped row's text and its id must be positive.
        CityModel picked = (CityModel) shadowOf(picker).getResultIntent().getSerializableExtra("model");
        assertEquals(city.getText().toString(), picked.getShortname());
        assertTrue(picked.getId() > 0);

        // With no location fix, a tap on the location cell asks again instead of returning an empty city.
        System.setProperty("amap.location.errorCode", "12");
        try {
            CityPickerActivity unlocated = Robolectric.buildActivity(CityPickerActivity.class).setup().get();
            RecyclerView rows = unlocated.findViewById(R.id.recycler_view);
            Host.idleUntil(() -> rows.getChildCount() > 0 && Host.screenText(rows).contains("定位失败"));
            rows.findViewById(R.id.tv_location).performClick();
            Host.settle();
            // After the tap on the failed location cell the picker must still be open: it asks
            // again rather than returning an empty city.
            assertFalse(unlocated.isFinishing());
        } finally {
            // Cleared in finally so that a failing assertion above cannot leave the property set
            // for later tests in the same JVM.
            System.clearProperty("amap.location.errorCode");
        }
    }

    /** J9: hot words, live hints, results, history and the price filter, on listings the server stores. */
    @Test
    public void searchWithHintsHistoryAndFilter() {
        String seller = Host.signIn("13800009001");
        // Two listings of category 103 priced 120 and 880 put one listing on each side of the 500
        // lower bound used by the filter below.
        publish(seller, "103", "杭州市萧山区栾树基地", "120");
        publish(seller, "103", "杭州市萧山区栾树基地", "880");
        Host.signIn("13800009002");
        HMJSSearchActivity s = Robolectric.buildActivity(HMJSSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HMJSSearchActivity.class).putExtra("page", 0)).setup().get();
        ViewGroup hot = s.findViewById(R.id.fl_hot);
        // Hot words load asynchronously, so the test waits for fl_hot to gain children before
        // typing.
        Host.idleUntil(() -> hot.getChildCount() > 0);
        ((EditText) s.findViewById(R.id.edt_content)).setText("栾");
        RecyclerView hints = s.findViewById(R.id.rv_hint);
        // One typed character is enough for hints; the hint list must be visible and hold a row
        // before its first row is clicked.
        Host.idleUntil(() -> hints.getVisibility() == View.VISIBLE && hints.getChildCount() > 0);
        hints.getChildAt(0).performClick();
        // A picked hint runs the search and adds four fragments; index 0 is the all-results page
        // read below.
        Host.idleUntil(() -> s.getSupportFragmentManager().getFragments().size() == 4);
        Fragment all = s.getSupportFragmentManager().getFragments().get(0);
        RecyclerView results = all.getView().findViewById(R.id.recycler_view);
        // Exactly the two category-103 listings must be listed before any filter is applied.
        Host.idleUntil(() -> Host.itemCount(results) == 2);
        // The picked hint is written to the search history, so fl_history now holds 栾树.
        assertTrue(Host.screenText(s.findViewById(R.id.fl_history)).contains("栾树"));

        // Filter: price from 500 up leaves the dearer one.
        Host.settle();
        all.getView().findViewById(R.id.tv_filter).performClick();
        // Robolectric does not start the filter screen itself: the request is captured here, the
        // filter activity is built from its intent, and its result is handed back with
        // receiveResult.
        ShadowActivity.IntentForResult asked = shadowOf(s).getNextStartedActivityForResult();
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, asked.intent).setup().get();
        Host.settle();
        ((EditText) filter.findViewById(R.id.edt_price_1)).setText("500");
        filter.findViewById(R.id.tv_enter).performClick();
        shadowOf(s).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // With 500 as the lower price, 120 drops out and 880 stays, so exactly one row remains.
        Host.idleUntil(() -> Host.itemCount(results) == 1);
        Host.settle();
        assertTrue(Host.screenText(results).contains("880"));

        // Opened on a chosen category, the search keeps the earlier history and still takes typing.
        SelectClassModel chosen = new SelectClassModel();
        chosen.setCate_id(101);
        chosen.setCate_name("银杏");
        HMJSSearchActivity fromCategory = Robolectric.buildActivity(HMJSSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HMJSSearchActivity.class).putExtra("selectClassModel", chosen)).setup().get();
        ((EditText) fromCategory.findViewById(R.id.edt_content)).setText("银");
        // History is read right after typing, with no wait; it must hold both 栾树 from the earlier
        // search and 银杏, the name of the chosen category.
        String history = Host.screenText(fromCategory.findViewById(R.id.fl_history));
        assertTrue(history, history.contains("栾树") && history.contains("银杏"));
    }

    /** J12: a supply listing opened, collected, its phone revealed at its score cost, then reported. */
    @Test
    public void supplyDetailCollectPhoneReport() {
        String seller = Host.signIn("13800012001");
        // publish returns the new listing's info_id, which the detail screen takes as gy_id.
        int id = publish(seller, "104", "杭州市萧山区榉树苗圃", "450");
        String buyer = Host.signIn("13800012002");
        // The buyer checks in before opening the detail; the score asserted after the phone reveal
        // counts on this call.
        Host.api("score/checkin", "token", buyer);
        GYDetailActivity d = Robolectric.buildActivity(GYDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GYDetailActivity.class).putExtra("gy_id", id)).setup().get();
        TextView collect = d.findViewById(R.id.tv_collect);
        Host.idleUntil(() -> Host.screenText(d.findViewById(android.R.id.content)).contains("榉树"));
        collect.performClick();
        // The collect button's text turns to 已收藏 once collecting succeeds.
        Host.idleUntil(() -> "已收藏".contentEquals(collect.getText()));
        // A buyer sees the contact bar, not the owner's or reviewer's buttons.
        assertTrue(d.findViewById(R.id.tv_phone).isShown());
        // For a plain buyer, the owner's edit/delete button and the reviewer's pass button must
        // both be hidden.
        assertFalse(d.findViewById(R.id.tv_edt_delete).isShown() || d.findViewById(R.id.tv_pass).isShown());

        Host.settle();
        d.findViewById(R.id.tv_phone).performClick();
        // The wait needs a dialog that is showing and already offers 拨打 before its text is read.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Host.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("拨打"));
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(Host.screenText(dialog), Host.screenText(dialog).contains("扣除2积分"));
        Host.clickText(dialog, "拨打");
        Host.idleUntil(() -> shadowOf(d).peekNextStartedActivity() != null);
        // The dial intent carries the seller's sign-in number, so the revealed phone is the
        // publisher's.
        assertEquals("tel:13800012001", shadowOf(d).getNextStartedActivity().getData().toString());
        // Read back from the server: after the check-in and the 2-score charge named in the
        // dialog, the buyer's score must be exactly 3.
        assertEquals(3, Host.api("User/getUserinfo", "token", buyer).getAsJsonObject("data").getAsJsonObject("user_info").get("score").getAsInt());

        Host.settle();
        d.findViewById(R.id.tv_report).performClick();
        ReportActivity report = Host.next(ReportActivity.class);
        // Report reasons load as children of ll_item; the text is typed only after they appear.
        Host.idleUntil(() -> ((ViewGroup) report.findViewById(R.id.ll_item)).getChildCount() > 0);
        ((EditText) report.findViewById(R.id.edt_content)).setText("价格与实际不符");
        report.findViewById(R.id.tv_enter).performClick();
        // Submitting the report finishes the screen; the wait ends once isFinishing turns true.
        Host.idleUntil(report::isFinishing);
    }

    /** The phone of a listing costs score: without enough, the dialog leads to buying score and nothing is charged. */
    @Test
    public void phoneRevealRefusedWithoutScore() {
        String seller = Host.signIn("13800012101");
        // The address does not contain 桂花, so the text awaited below comes from the listing's
        // category 105, not from the address.
        int id = publish(seller, "105", "杭州市萧山区苗圃", "99");
        // Unlike the test above, this buyer makes no check-in call before opening the detail.
        String buyer = Host.signIn("13800012102");
        GYDetailActivity d = Robolectric.buildActivity(GYDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GYDetailActivity.class).putExtra("gy_id", id)).setup().get();
        Host.idleUntil(() -> Host.screenText(d.findViewById(android.R.id.content)).contains("桂花"));
        d.findViewById(R.id.tv_phone).performClick();
        // Without enough score, the dialog offers 获取积分 rather than a dial button.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && Host.screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("获取积分"));
        Host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "获取积分");
        // The button starts ScorePayActivity instead of a dial intent.
        assertEquals(ScorePayActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        // Score is still 0 after the refused reveal, so nothing was charged.
        assertEquals(0, Host.api("User/getUserinfo", "token", buyer).getAsJsonObject("data").getAsJsonObject("user_info").get("score").getAsInt());
    }

    /** J13: a purchase request opened and offered on; the requester sees the offer. */
    @Test
    public void purchaseRequestOffer() {
        String buyer = Host.signIn("13800013001");
        // type 1 here against type 0 in publish; this creates a purchase request for 500 units,
        // whose info_id is read from the response.
        JsonObject r = Host.api("seedling/add", "token", buyer, "type", "1", "cate_type", "0", "cate_id", "201", "address", "杭州市萧山区",
                "lng", "120.2649", "lat", "30.1791", "number", "500", "unit_id", "1", "end_date", "2", "offer_ask", "0");
        int id = r.getAsJsonObject("data").get("info_id").getAsInt();
        // A different user opens the request, so the offer comes from someone other than the
        // requester.
        Host.signIn("13800013002");
        QGDetailActivity q = Robolectric.buildActivity(QGDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QGDetailActivity.class).putExtra("qg_id", id)).setup().get();
        Host.idleUntil(() -> Host.screenText(q.findViewById(android.R.id.content)).contains("红叶石楠"));
        // The empty-price toast is checked at once, with no wait, right after the tap.
        q.findViewById(R.id.tv_buy).performClick();
        assertEquals("请输入报价", ShadowToast.getTextOfLatestToast());
        Host.settle();
        ((EditText) q.findViewById(R.id.edt_price)).setText("35");
        q.findViewById(R.id.tv_buy).performClick();
        // With a price of 35 but no origin chosen, the next refusal is 请选择苗源地, so the price is
        // checked before the origin.
        assertEquals("请选择苗源地", ShadowToast.getTextOfLatestToast());
        Host.settle();
        q.findViewById(R.id.tv_select_address).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Host.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        Host.settle();
        q.findViewById(R.id.tv_buy).performClick();
        // With both price and origin set, the offer is sent and the test waits for the 报价成功 toast.
        Host.idleUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));
        // Offers are read back with the requester's token; the first offer's unit price must be
        // the 35 typed.
        JsonObject offers = Host.api("my_buy/offerDetail", "token", buyer, "info_id", String.valueOf(id)).getAsJsonObject("data");
        assertEquals(35, offers.getAsJsonArray("offer_list").get(0).getAsJsonObject().get("offer_unit_price").getAsInt());
    }

    /** J14: news columns, the list, a detail and a like. */
    @Test
    public void newsListDetailLike() {
        Host.signIn("13800014001");
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Column fragments appear asynchronously; the first one's list is read only once it
        // exists.
        Host.idleUntil(() -> news.getSupportFragmentManager().getFragments().size() > 0);
        RecyclerView list = news.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        Host.idleUntil(() -> list.getChildCount() > 1);
        // The column at index 2 of the pager must be titled 政策.
        assertEquals("政策", ((ViewPager) news.findViewById(R.id.view_pager)).getAdapter().getPageTitle(2));
        Host.waitText(list, "春季苗木价格走势分析");
        Host.clickText(list, "春季苗木价格走势分析");
        NewsDetailActivity detail = Host.next(NewsDetailActivity.class);
        TextView zan = detail.findViewById(R.id.tv_zan_num);
        // The like count starts at 0 for this article and viewer, and the tap below must raise it
        // to 1.
        Host.idleUntil(() -> "0".contentEquals(zan.getText()));
        Host.settle();
        detail.findViewById(R.id.tv_zan_num).performClick();
        Host.idleUntil(() -> "1".contentEquals(zan.getText()));
        // The server record checked is info_id 1, so the clicked article is expected to be that
        // record; is_zan must read 1 for the token App now holds.
        assertEquals(1, Host.api("Info/detail", "token", App.getToken(), "info_id", "1").getAsJsonObject("data").getAsJsonObject("detail").get("is_zan").getAsInt());
    }

    /** J10: the shops' market lists a shop's listing nearby; the shop list finds the shop. */
    @Test
    public void marketsAndShopLists() {
        String seller = Host.signIn("13800010001");
        Host.openShop(seller, "shop_name", "瓜沥棕榈园", "address", "浙江省杭州市萧山区瓜沥镇", "lng", "120.2649", "lat", "30.1791",
                "other_images", "http://service.example/static/s1.png,http://service.example/static/s2.png,http://service.example/static/s3.png");
        publish(seller, "402", "杭州市萧山区瓜沥镇", "90");
        Host.signIn("13800010002");
        // Two separate activities are checked: the market must show the listing's 棕榈 text, and the
        // shop list must show the shop's name.
        AllShopActivity market = Robolectric.buildActivity(AllShopActivity.class).setup().get();
        View content = market.findViewById(android.R.id.content);
        Host.waitText(content, "棕榈");
        MPZXActivity shops = Robolectric.buildActivity(MPZXActivity.class).setup().get();
        View list = shops.findViewById(android.R.id.content);
        Host.waitText(list, "瓜沥棕榈园");
    }

    /** J11: a shop's page with its items, followed, its phone revealed, its ratings opened. */
    @Test
    public void shopPageFollowPhoneRatings() {
        String seller = Host.signIn("13800011001");
        Host.openShop(seller, "shop_name", "萧山绿源苗圃", "address", "浙江省杭州市萧山区市心中路", "lng", "120.2649", "lat", "30.1791",
                "other_images", "http://service.example/static/s1.png,http://service.example/static/s2.png,http://service.example/static/s3.png");
        publish(seller, "101", "杭州市萧山区香樟基地", "260");
        // The shop page is keyed by the seller's user_id, read back from the seller's user info.
        int shopId = Host.api("User/getUserinfo", "token", seller).getAsJsonObject("data").getAsJsonObject("user_info").get("user_id").getAsInt();
        Host.signIn("13800011002");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shop_id", shopId)).setup().get();
        View content = shop.findViewById(android.R.id.content);
        Host.idleUntil(() -> Host.screenText(content).contains("萧山绿源苗圃") && Host.screenText(content).contains("香樟"));
        TextView followers = shop.findViewById(R.id.tv_ygz);
        shop.findViewById(R.id.iv_collect).performClick();
        // Following raises the follower text to 1人; a second tap on the same button unfollows and
        // brings it back to 0人.
        Host.idleUntil(() -> "1人".contentEquals(followers.getText()));
        Host.settle();
        shop.findViewById(R.id.iv_collect).performClick();
        Host.idleUntil(() -> "0人".contentEquals(followers.getText()));
        Host.settle();
        shop.findViewById(R.id.tv_phone).performClick();
        Host.idleUntil(() -> shadowOf(shop).peekNextStartedActivity() != null);
        // The dial intent uses the seller's sign-in number, 13800011001.
        assertEquals("tel:13800011001", shadowOf(shop).getNextStartedActivity().getData().toString());
        Host.settle();
        shop.findViewById(R.id.rl_khpj).performClick();
        HMXGScoreActivity ratings = Host.next(HMXGScoreActivity.class);
        Host.settle();
        assertTrue(!ratings.isFinishing());

        // A user without a shop has no shop page: its chat, live and follow taps do nothing.
        int noShop = Host.api("User/getUserinfo", "token", App.getToken()).getAsJsonObject("data").getAsJsonObject("user_info").get("user_id").getAsInt();
        ShopActivity none = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shop_id", noShop)).setup().get();
        Host.idleUntil(() -> "店铺不存在".equals(ShadowToast.getTextOfLatestToast()));
        none.findViewById(R.id.tv_chat).performClick();
        none.findViewById(R.id.tv_dpsj).performClick();
        none.findViewById(R.id.iv_collect).performClick();
        Host.settle();
        // None of the three taps may start an activity, so no started intent is recorded.
        assertNull(shadowOf(none).getNextStartedActivity());
    }

    /** Standing right on a city's reference point, the same-city tab still finds that city. */
    @Test
    public void sameCityAtCityPoint() {
        // Called with no token; the point 120.16, 30.27 must resolve to 杭州市 for index_type 3.
        JsonObject data = Host.api("seedling/searchList", "index_type", "3", "lng", "120.16", "lat", "30.27").getAsJsonObject("data");
        assertEquals("杭州市", data.get("current_city_name").getAsString());
    }

    /** J15: sales proceeds and purchase history summaries, as the server sums them (a new user has none). */
    @Test
    public void salesAndPurchaseSummaries() {
        Host.signIn("13800015001");
        SalesPriceActivity sales = Robolectric.buildActivity(SalesPriceActivity.class).setup().get();
        TextView trade = sales.findViewById(R.id.tv_jyz);
        // The wait is for the ￥ prefix, which shows the figure has been filled in, before the full
        // text is compared.
        Host.idleUntil(() -> trade.getText().toString().startsWith("￥"));
        // A new user's trade total reads ￥ 0.0, with a space and one decimal, while the purchase
        // screen below is compared with PriceUtils' two-decimal text.
        assertEquals("￥ 0.0", trade.getText().toString());
        Host.click(sales.findViewById(R.id.tv_title_right));
        assertEquals("tel:400-000-0000", shadowOf(sales).getNextStartedActivity().getData().toString());
        BuyHistoryActivity bought = Robolectric.buildActivity(BuyHistoryActivity.class).setup().get();
        TextView total = bought.findViewById(R.id.tv_cgze);
        // Compared with PriceUtils.getPriceTextTwoDecimals(0) rather than a literal, so the check
        // follows that helper's format.
        Host.idleUntil(() -> PriceUtils.getPriceTextTwoDecimals(0).contentEquals(total.getText()));
    }

    // ------------------------------------------------------------------ helpers

    /** Publishes a supply listing through the server's own publish endpoint. */
    private int publish(String token, String cateId, String address, String price) {
        // Every listing gets the same coordinates, 100 units of unit 1 and one spec entry; only
        // category, address and price vary, and type 0 marks supply against type 1 for the
        // purchase request above.
        JsonObject r = Host.api("seedling/add", "token", token, "type", "0", "cate_type", "0", "cate_id", cateId, "address", address,
                "lng", "120.2649", "lat", "30.1791", "price", price, "number", "100", "unit_id", "1",
                "spec_info", "[{\"spec_id\":1,\"spec_value\":\"12\"}]");
        return r.getAsJsonObject("data").get("info_id").getAsInt();
    }
}
