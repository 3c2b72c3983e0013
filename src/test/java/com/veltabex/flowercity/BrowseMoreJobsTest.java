/*
 * Runs more Robolectric browsing tests in the same style as BrowseJobsTest: data is built through
 * Host.api and the helpers, a viewer is signed in, activities are built and waited on, and screen
 * text, intents or API reads are asserted. The agent helper makes a service-provider account that
 * has paid its deposit, and that account checks a farmer's listing so the markets can show it. The
 * publish helper adds a supply listing with optional images. The paid-order test chains address,
 * pay password, balance, order, acceptance and payment calls, where each call uses an id, order
 * number or password that an earlier call produced.
 */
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

import com.veltabex.flowercity.activity.BuyHistoryActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.HMJSActivity;
import com.veltabex.flowercity.activity.HMJSSearchActivity;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.PhotoActivity;
import com.veltabex.flowercity.activity.SalesPriceActivity;
import com.veltabex.flowercity.activity.SearchActivity;
import com.veltabex.flowercity.activity.SearchClassActivity;
import com.veltabex.flowercity.activity.SearchFilterActivity;
import com.veltabex.flowercity.activity.SelectClassActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.dialog.ShareDialog;
import com.veltabex.flowercity.model.SelectClassModel;
import com.veltabex.flowercity.utils.PriceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackOffice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Browsing jobs not in BrowseJobsTest: the markets (J10), shop and category search (J9), photo and share from a detail (J12), summaries after a paid order (J15). */
@RunWith(RobolectricTestRunner.class)
public class BrowseMoreJobsTest {

    @Before
    public void setUp() {
        Host.serve();
        Host.grantAll();
    }

    @After
    public void close() {
        Host.closeScreens();
    }

    /** J10: a farmer's listing passed by an agent shows in the local market, in the national one by province, and the home tab lists shops. */
    @Test
    public void marketsFromHomeTab() {
        String farmer = Host.apiLogin("13800010201");
        // A type 2 listing in Chengdu; the markets later show it by its category 108 text, 朴树,
        // which does not appear in the address.
        int id = Host.api("seedling/add", "token", farmer, "type", "2", "cate_type", "0", "cate_id", "108", "address", "四川省成都市武侯区",
                "lng", "104.06", "lat", "30.64", "price", "66", "number", "30", "unit_id", "1")
                .getAsJsonObject("data").get("info_id").getAsInt();
        // The agent checks the listing with status 1 before any market screen is built.
        Host.api("brother/check", "token", agent("13800010202"), "info_id", String.valueOf(id), "status", "1");
        String viewer = Host.signIn("13800010203");
        // The viewer buys VIP before the main screen is built.
        Host.buyVip("13800010203", viewer);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup icons = main.findViewById(R.id.ll_type);
        Host.idleUntil(() -> icons.getChildCount() > 0);
        Host.settle();
        // The iv_item_3 icon in the first child of the type strip opens the market, HMJSActivity.
        icons.getChildAt(0).findViewById(R.id.iv_item_3).performClick();
        HMJSActivity market = Host.next(HMJSActivity.class);
        ViewPager pages = market.findViewById(R.id.view_pager);
        Host.waitText(pages.getChildAt(0), "朴树");

        // National market: the province grid counts the listing; tapping Sichuan keeps it.
        pages.setCurrentItem(1);
        Host.settle();
        // With the pager moved to page 1, fragment index 1 is read as the national market.
        Fragment national = market.getSupportFragmentManager().getFragments().get(1);
        View nationalView = national.getView();
        Host.waitText(nationalView.findViewById(R.id.search_address_view), "四川省");
        // Tapping 四川省 in the province grid narrows the list to exactly one row, the Chengdu
        // listing.
        Host.clickText(nationalView.findViewById(R.id.search_address_view), "四川省");
        RecyclerView list = nationalView.findViewById(R.id.recycler_view);
        Host.idleUntil(() -> Host.itemCount(list) == 1);
        Host.waitText(list, "朴树");

        Host.settle();
        market.findViewById(R.id.edt_content).performClick();
        Intent search = shadowOf(market).getNextStartedActivity();
        assertEquals(HMJSSearchActivity.class.getName(), search.getComponent().getClassName());
        // The search box opens HMJSSearchActivity with the tapped province passed as the string
        // 510000.
        assertEquals("510000", search.getStringExtra("province_id"));

        // Home tab "好店": the shop list near the user.
        String shopPhone = "13800010204";
        // The shop is opened after the main screen already exists; switching the pager to index 2
        // then lists it.
        Host.openShop(Host.apiLogin(shopPhone), "shop_name", "成都朴园", "address", "浙江省杭州市萧山区", "lng", "120.2649", "lat", "30.1791",
                "other_images", "http://service.example/static/s1.png,http://service.example/static/s2.png,http://service.example/static/s3.png");
        ViewPager goods = main.findViewById(R.id.view_pager);
        goods.setCurrentItem(2);
        Host.settle();
        Host.waitText(goods, "成都朴园");
    }

    /** J9: a shop's search box opens seedling search; a hint gives results, the filter narrows them; category search returns a pick. */
    @Test
    public void shopSearchAndCategorySearch() {
        String seller = Host.apiLogin("13800009201");
        Host.openShop(seller, "shop_name", "樱花谷", "address", "浙江省杭州市萧山区", "lng", "120.2649", "lat", "30.1791",
                "other_images", "http://service.example/static/s1.png,http://service.example/static/s2.png,http://service.example/static/s3.png");
        // Prices 150 and 1500 with no images; the 1000 lower bound set below keeps only the
        // second.
        publish(seller, "107", "杭州市萧山区樱花谷", "150", "");
        publish(seller, "107", "杭州市萧山区樱花谷", "1500", "");
        int shopId = Host.api("User/getUserinfo", "token", seller).getAsJsonObject("data").getAsJsonObject("user_info").get("user_id").getAsInt();
        Host.signIn("13800009202");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShopActivity.class).putExtra("shop_id", shopId)).setup().get();
        Host.settle();
        shop.findViewById(R.id.tv_search).performClick();
        SearchActivity s = Host.next(SearchActivity.class);
        ((EditText) s.findViewById(R.id.edt_content)).setText("樱");
        RecyclerView hints = s.findViewById(R.id.rv_hint);
        Host.idleUntil(() -> hints.getVisibility() == View.VISIBLE && hints.getChildCount() > 0);
        hints.getChildAt(0).performClick();
        // The shop's search shows two fragments, against four in the seedling search; the first
        // holds the supply results.
        Host.idleUntil(() -> s.getSupportFragmentManager().getFragments().size() == 2);
        Fragment supply = s.getSupportFragmentManager().getFragments().get(0);
        RecyclerView results = supply.getView().findViewById(R.id.recycler_view);
        Host.idleUntil(() -> Host.itemCount(results) >= 2);
        Host.settle();
        supply.getView().findViewById(R.id.tv_filter).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(s).getNextStartedActivityForResult();
        SearchFilterActivity filter = Robolectric.buildActivity(SearchFilterActivity.class, asked.intent).setup().get();
        Host.settle();
        ((EditText) filter.findViewById(R.id.edt_price_1)).setText("1000");
        filter.findViewById(R.id.tv_enter).performClick();
        shadowOf(s).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // With 1000 as the lower price, 150 drops out and 1500 remains.
        Host.idleUntil(() -> Host.itemCount(results) == 1);
        Host.settle();
        assertTrue(Host.screenText(results), Host.screenText(results).contains("1500"));

        // Category search from the publish form's variety picker.
        SelectClassActivity select = Robolectric.buildActivity(SelectClassActivity.class).setup().get();
        Host.settle();
        select.findViewById(R.id.tv_search).performClick();
        // The class search is started for a result, so, as with the filter, it is built from the
        // captured intent.
        ShadowActivity.IntentForResult searchAsk = shadowOf(select).getNextStartedActivityForResult();
        SearchClassActivity cs = Robolectric.buildActivity(SearchClassActivity.class, searchAsk.intent).setup().get();
        ((EditText) cs.findViewById(R.id.edt_content)).setText("樱");
        RecyclerView found = cs.findViewById(R.id.recycler_view);
        Host.waitText(found, "樱花");
        // The row is clicked by its full label 乔木 · 樱花, while the returned model's name is only
        // 樱花.
        Host.clickText(found, "乔木 · 樱花");
        // Picking a row finishes the class search at once, without a wait.
        assertTrue(cs.isFinishing());
        assertEquals("樱花", ((SelectClassModel) shadowOf(cs).getResultIntent().getSerializableExtra("model")).getCate_name());
    }

    /** J12: the detail's image opens the photo viewer on it; the share button opens the share dialog. */
    @Test
    public void detailPhotoViewerAndShare() {
        String seller = Host.apiLogin("13800012201");
        // Two comma-joined URLs give the listing two images.
        int id = publish(seller, "106", "杭州市萧山区红枫园", "300",
                "http://service.example/static/p1.png,http://service.example/static/p2.png");
        Host.signIn("13800012202");
        GYDetailActivity d = Robolectric.buildActivity(GYDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GYDetailActivity.class).putExtra("gy_id", id)).setup().get();
        Host.waitText(d.findViewById(android.R.id.content), "红枫");
        // Tag 1 marks the second image, so the viewer must open on page 1 and show two tab
        // indicators, one per image.
        View second = d.findViewById(R.id.img_view).findViewWithTag(1);
        second.performClick();
        PhotoActivity photo = Host.next(PhotoActivity.class);
        assertEquals(1, ((ViewPager) photo.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals(2, ((ViewGroup) photo.findViewById(R.id.ll_tab)).getChildCount());

        Host.settle();
        // The title's right icon must open a ShareDialog that is showing.
        d.findViewById(R.id.iv_title_right_t).performClick();
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
    }

    /** J15: after an order is paid from the balance, the buyer's purchase total and the seller's trade total show its amount. */
    @Test
    public void summariesAfterPaidOrder() {
        String sellerPhone = "13800015201";
        String seller = Host.apiLogin(sellerPhone);
        Host.openShop(seller, "shop_name", "汇总苗圃", "address", "江苏省南京市江宁区", "lng", "118.8", "lat", "31.9",
                "other_images", "a.png,b.png,c.png");
        int id = publish(seller, "101", "江苏省南京市江宁区", "50", "");
        String buyerPhone = "13800015202";
        String buyer = Host.signIn(buyerPhone);
        // Adds a default address for the buyer; its id is read back through Address/defaultAddress
        // for the order.
        Host.api("Address/addOrEdit", "token", buyer, "contact", "张三", "phone", buyerPhone, "province", "320000", "city", "320100", "area", "320115",
                "address", "东山街道1号", "is_default", "1");
        // This pay password must match the one given to Pay/order below.
        Host.api("User/setPayPwd", "token", buyer, "pay_pwd", "246810");
        // The buyer's balance is raised by 500 before paying, which covers the 150 order.
        BackOffice.adjustMoney(buyerPhone, 500);
        String address = Host.api("Address/defaultAddress", "token", buyer).getAsJsonObject("data").get("address_id").getAsString();
        // Three units at the listing price of 50 make the 150 that both summaries must show.
        String orderId = Host.api("Seedling/submit", "token", buyer, "info_id", String.valueOf(id), "buy_num", "3", "address_id", address, "memo", "尽快")
                .getAsJsonObject("data").get("order_id").getAsString();
        // The seller takes the order before it is paid; the order_no needed for payment is then
        // read from the buyer's order detail.
        Host.api("my_shop/supplyOrderTaking", "token", seller, "order_id", orderId);
        String no = Host.api("my_buy/buyOrderDetail", "token", buyer, "order_id", orderId).getAsJsonObject("data").getAsJsonObject("info").get("order_no").getAsString();
        Host.api("Pay/order", "token", buyer, "order_no", no, "pay_type", "5", "pay_pwd", "246810");

        BuyHistoryActivity bought = Robolectric.buildActivity(BuyHistoryActivity.class).setup().get();
        TextView total = bought.findViewById(R.id.tv_cgze);
        Host.idleUntil(() -> PriceUtils.getPriceTextTwoDecimals(150).contentEquals(total.getText()));
        Host.waitText(bought.findViewById(android.R.id.content), "香樟");

        // The seller is signed in by phone before the sales screen is built, so that screen loads
        // the seller's totals.
        Host.signIn(sellerPhone);
        SalesPriceActivity sales = Robolectric.buildActivity(SalesPriceActivity.class).setup().get();
        TextView trade = sales.findViewById(R.id.tv_jyz);
        // The seller's trade total must read 150 in the ￥ one-decimal form.
        Host.idleUntil(() -> "￥ 150.0".contentEquals(trade.getText()));
        Host.waitText(sales.findViewById(android.R.id.content), "香樟");
    }

    // ------------------------------------------------------------------ helpers

    /** An agent (小哥): applied as a service provider and paid the deposit from the balance. */
    private static String agent(String phone) {
        // Applies for service type 1 in Chengdu, sets a pay password and raises the balance by
        // 500. It then pays the returned deposit order with that password; the returned token is
        // the one passed to brother/check.
        String token = Host.apiLogin(phone);
        Host.api("service/apply", "token", token, "type_ids", "1", "mobile", phone, "address", "四川省成都市武侯区", "service_lng", "104.06",
                "service_lat", "30.64", "idcard_front", "f.png", "idcard_back", "b.png", "idcard_hand", "h.png", "desc", "本地苗木经纪");
        Host.api("User/setPayPwd", "token", token, "pay_pwd", "246810");
        BackOffice.adjustMoney(phone, 500);
        String no = Host.api("service/payDeposit", "token", token).getAsJsonObject("data").get("order_no").getAsString();
        Host.api("Pay/order", "token", token, "order_no", no, "pay_type", "5", "pay_pwd", "246810");
        return token;
    }

    /**
     * Sends the same fields as BrowseJobsTest's helper plus goods_images, a comma-joined URL list
     * that may be empty, and returns the new listing's info_id.
     */
    private static int publish(String token, String cateId, String address, String price, String images) {
        return Host.api("seedling/add", "token", token, "type", "0", "cate_type", "0", "cate_id", cateId, "address", address,
                "lng", "120.2649", "lat", "30.1791", "price", price, "number", "100", "unit_id", "1", "goods_images", images,
                "spec_info", "[{\"spec_id\":1,\"spec_value\":\"12\"}]").getAsJsonObject("data").get("info_id").getAsInt();
    }

}
