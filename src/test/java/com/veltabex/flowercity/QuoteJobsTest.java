/*
 * Robolectric tests for purchase requests, quotes on them, and two listing screens. add creates
 * listings directly with the seedling/add request and waits until the reply carries an info_id, so
 * later screens can find them. Quotes are then made and checked through the screens. Several tests
 * log in as two users in turn, so the order of Host.login calls decides which account owns each
 * request and which one quotes. The helpers tap, enter and page wait for their target before
 * acting.
 */
package com.veltabex.flowercity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.activity.MainActivity;
import com.veltabex.flowercity.activity.MyBiddingActivity;
import com.veltabex.flowercity.activity.MyBiddingQuotePriceActivity;
import com.veltabex.flowercity.activity.MyQGDetailActivity;
import com.veltabex.flowercity.activity.MyPublishMNActivity;
import com.veltabex.flowercity.activity.MyQuotePriceActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.SelectPublishOtherUserActivity;
import com.veltabex.flowercity.activity.SelectSeedlingActivity;
import com.veltabex.flowercity.activity.QGDetailActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.jpush.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J20 (my purchase requests and my quotes, an offer made by another user on a request) and J19's pick and my-publish screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class QuoteJobsTest {

    @Before
    public void setUp() {
        Host.serve();
        Host.grantAll();
    }

    @After
    public void close() {
        Host.closeScreens();
    }

    /** A purchase request of this variety sent as the request form sends it; returns its id. */
    private int request(int cateId, String offerAsk) {
        // Purchase requests use type 1; every other field matches what add sends for supply.
        return add(1, cateId, offerAsk);
    }

    /** A listing of this type (0 supply, 1 purchase request) sent as the publish forms send it; returns its id. */
    private int add(int type, int cateId, String offerAsk) {
        // A one-element array lets the anonymous listener store the id, since it can only write
        // through a final reference; 0 means no reply yet.
        int[] id = {0};
        // Every listing gets the same fixed fields: quantity 3000, unit 1, price 88, end_date 2,
        // one address and its coordinates. Only type, cate_id and offer_ask vary.
        new HttpRequest<DefaultResponse>().with(RuntimeEnvironment.getApplication()).setApiCode("seedling/add").addParam("token", App.getToken())
                .addParam("type", type).addParam("cate_type", 0).addParam("cate_id", cateId).addParam("number", 3000).addParam("unit_id", 1).addParam("price", 88)
                .addParam("end_date", 2).addParam("offer_ask", offerAsk).addParam("content", "求购精品球")
                .addParam("address", "浙江省杭州市萧山区新街镇").addParam("lng", "120.2649").addParam("lat", "30.1791")
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    public void onSuccess(DefaultResponse r) {
                        try {
                            // info_id is read with 0 as its default; any exception becomes an
                            // AssertionError, so the test fails at this point.
                            id[0] = r.getInt("info_id", 0);
                        } catch (Exception e) {
                            throw new AssertionError(e);
                        }
                    }

                    public void onFail(String m, DefaultResponse r) {
                        // A refused add fails the test at once with the message from the reply.
                        throw new AssertionError(m);
                    }
                }).start(new DefaultResponse());
        // Waits until the listener has stored a positive id; a success without info_id leaves 0
        // and keeps this condition false.
        Host.idleUntil(() -> id[0] > 0);
        return id[0];
    }

    private static void tap(View root, String text) {
        Host.idleUntil(() -> Host.find(root, text) != null);
        View v = Host.find(root, text);
        // Climbs to the nearest clickable ancestor; if none is clickable, the loop stops at the
        // top view and clicks that.
        while (!v.isClickable() && v.getParent() instanceof View)
            v = (View) v.getParent();
        v.performClick();
        Host.settle();
    }

    /** Taps the enter button of the list row showing this text. */
    private static void enter(View list, String text) {
        Host.idleUntil(() -> Host.find(list, text) != null);
        View row = Host.find(list, text);
        // The climb ends at the direct child of the nearest RecyclerView, the row item, whose own
        // tv_enter is clicked.
        while (!(row.getParent() instanceof RecyclerView))
            row = (View) row.getParent();
        row.findViewById(R.id.tv_enter).performClick();
        Host.settle();
    }

    /** The page of a tab screen's pager at this index. */
    private static View page(MyQuotePriceActivity quotes, int index) {
        ((ViewPager) quotes.findViewById(R.id.view_pager)).setCurrentItem(index);
        // The pager is moved first so the page's fragment exists before it is fetched by the same
        // index from the fragment manager. This assumes the fragments are listed in tab order.
        Host.settle();
        return quotes.getSupportFragmentManager().getFragments().get(index).getView();
    }

    @Test
    public void j20OfferShowsInMyQuotesAndRequesterQuotes() {
        Host.login("13800000201");
        // The first user owns this request; cate 204 shows as 紫薇 and 205 as 木槿 in these tests, and
        // offer_ask "0" asks for no pictures.
        int id = request(204, "0");

        // Another user finds the request in "to quote" and offers on it.
        MainActivity main = Host.login("13800000202");
        // rl_4 then tv_wdbj opens my quotes for the second user.
        main.findViewById(R.id.rl_4).performClick();
        Host.settle();
        main.findViewById(R.id.tv_wdbj).performClick();
        MyQuotePriceActivity quotes = Host.next(MyQuotePriceActivity.class);
        View toQuote = page(quotes, 0);
        enter(toQuote, "紫薇");
        QGDetailActivity detail = Host.next(QGDetailActivity.class);
        Host.idleUntil(() -> Host.screen(detail).contains("紫薇"));
        assertTrue(Host.screen(detail).contains("求购数量：3000株"));
        ((EditText) detail.findViewById(R.id.edt_price)).setText("35");
        detail.findViewById(R.id.tv_select_address).performClick();
        // The place is chosen in a dialog; accepting it with 确定 writes the place into
        // tv_select_address, kept in from for the later checks.
        Host.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String from = ((TextView) detail.findViewById(R.id.tv_select_address)).getText().toString();
        ((EditText) detail.findViewById(R.id.edt_bcsm)).setText("地径饱满");
        detail.findViewById(R.id.tv_buy).performClick();
        // A successful quote ends on MyQGDetailActivity, which must show the note, price, place
        // and quantity just given.
        Host.idleUntil(() -> "报价成功".equals(ShadowToast.getTextOfLatestToast()));
        MyQGDetailActivity mine = Host.next(MyQGDetailActivity.class);
        Host.idleUntil(() -> Host.screen(mine).contains("地径饱满"));
        assertTrue(Host.screen(mine), Host.screen(mine).contains("35") && Host.screen(mine).contains(from) && Host.screen(mine).contains("3000"));

        // My quotes: the request moved from "to quote" to "quoted", which opens my quote.
        MyQuotePriceActivity again = Robolectric.buildActivity(MyQuotePriceActivity.class).setup().get();
        View quoted = page(again, 1);
        enter(quoted, "紫薇");
        MyQGDetailActivity opened = Host.next(MyQGDetailActivity.class);
        Host.idleUntil(() -> Host.screen(opened).contains("地径饱满"));
        // The to-quote tab no longer lists 紫薇 once the request has this user's quote.
        assertTrue(Host.find(page(again, 0), "紫薇") == null);

        // The requester's "quoting" tab leads to the quotes made on the request.
        MainActivity home = Host.login("13800000201");
        home.startActivity(Navigator.getIntent(home, 8, 0, 1, 0, 0, 0, 2));
        MyBiddingActivity requests = Host.next(MyBiddingActivity.class);
        // Advances the main looper by 200 ms of simulated time, so the requester's list can load
        // before it is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        tap(requests.getWindow().getDecorView(), "查看报价");
        MyBiddingQuotePriceActivity list = Host.next(MyBiddingQuotePriceActivity.class);
        Host.idleUntil(() -> Host.screen(list).contains("地径饱满"));
        assertTrue(Host.screen(list), Host.screen(list).contains("(已有1人报价)") && Host.screen(list).contains("35") && Host.screen(list).contains(from));
        // The quote list belongs to the request made at the start, because its intent carries the
        // same info_id.
        assertEquals(id, list.getIntent().getIntExtra("info_id", 0));
    }

    /** An offer is refused on one's own request, and without a picture where the request asks for one. */
    @Test
    public void offerRulesRefused() {
        Host.login("13800000203");
        int own = request(205, "0");
        // The owner opens the detail of their own request directly by qg_id; the place is typed
        // into tv_select_address instead of picked.
        QGDetailActivity detail = Robolectric.buildActivity(QGDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QGDetailActivity.class).putExtra("qg_id", own)).setup().get();
        Host.idleUntil(() -> Host.screen(detail).contains("木槿"));
        ((EditText) detail.findViewById(R.id.edt_price)).setText("20");
        ((TextView) detail.findViewById(R.id.tv_select_address)).setText("浙江省-杭州市-萧山区");
        detail.findViewById(R.id.tv_buy).performClick();
        Host.idleUntil(() -> "不能给自己的求购报价".equals(ShadowToast.getTextOfLatestToast()));

        // The second request, with offer_ask "1", is still made by the first user; only afterwards
        // does another user log in to quote on it.
        int withPictures = request(205, "1");
        Host.login("13800000204");
        QGDetailActivity other = Robolectric.buildActivity(QGDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QGDetailActivity.class).putExtra("qg_id", withPictures)).setup().get();
        Host.idleUntil(() -> Host.screen(other).contains("木槿"));
        ((EditText) other.findViewById(R.id.edt_price)).setText("20");
        ((TextView) other.findViewById(R.id.tv_select_address)).setText("浙江省-杭州市-萧山区");
        other.findViewById(R.id.tv_buy).performClick();
        // The picture rule is asserted straight after the click, before any settling, so this
        // refusal happens on the form itself.
        assertEquals("报价必须带上图片", ShadowToast.getTextOfLatestToast());
        Host.settle();
        MyQuotePriceActivity quotes = Robolectric.buildActivity(MyQuotePriceActivity.class).setup().get();
        View toQuote = page(quotes, 0);
        Host.idleUntil(() -> Host.find(toQuote, "木槿") != null);
        // A refused offer leaves the request under to quote and keeps it out of quoted.
        assertTrue(Host.find(page(quotes, 1), "木槿") == null);
    }

    /** J19: a listing picked for a chat card is searched by keyword, ticked and sent back. */
    @Test
    public void j19PickListing() {
        Host.login("13800000192");
        // Two supply listings, 木槿 and 紫薇; only the first id is kept to compare with the result.
        int id = add(0, 205, "0");
        add(0, 204, "0");
        SelectSeedlingActivity pick = Robolectric.buildActivity(SelectSeedlingActivity.class).setup().get();
        ((EditText) pick.findViewById(R.id.edt_content)).setText("木槿");
        RecyclerView list = pick.findViewById(R.id.recycler_view);
        // The keyword filter has taken effect once 木槿 shows and 紫薇 does not.
        Host.idleUntil(() -> Host.find(list, "木槿") != null && Host.find(list, "紫薇") == null);
        pick.findViewById(R.id.tv_title_right).performClick();
        // Sending with nothing ticked is refused with 请选择商品.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        Host.settle();
        tap(list, "木槿");
        pick.findViewById(R.id.tv_title_right).performClick();
        assertTrue(pick.isFinishing());
        Intent picked = shadowOf(pick).getResultIntent();
        assertEquals("木槿", picked.getStringExtra("cate_name"));
        // info_id comes back as a String extra, hence the String.valueOf comparison.
        assertEquals(String.valueOf(id), picked.getStringExtra("info_id"));
    }

    /** J19: a user without a shop publishes through "my publish"; its list shows what was published. */
    @Test
    public void j19NonShopUserPublishes() {
        MainActivity main = Host.login("13800000193");
        MySeedlingActivity supply = Host.mySupply(main);
        // For a login without a shop, tv_title_right on my supply opens
        // SelectPublishOtherUserActivity, and ll_mn leads on to my publish.
        supply.findViewById(R.id.tv_title_right).performClick();
        SelectPublishOtherUserActivity choose = Host.next(SelectPublishOtherUserActivity.class);
        choose.findViewById(R.id.ll_mn).performClick();
        MyPublishMNActivity mine = Host.next(MyPublishMNActivity.class);
        Host.idleUntil(() -> Host.screen(mine).contains("暂未发布信息"));
        // With nothing published, adding a spec is disabled, while tv_add_cate still starts the
        // publish form.
        assertTrue(!mine.findViewById(R.id.tv_add_spec).isEnabled());
        mine.findViewById(R.id.tv_add_cate).performClick();
        // peekNextStartedActivity only looks at the started intent and leaves it in place for
        // Host.next to take.
        Host.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Host.next(PublishNewHMActivity.class);

        add(0, 205, "0");
        Host.settle();
        // The listing is added directly, and my publish is resumed by hand as on returning from
        // the form; after that it shows 木槿 and enables tv_add_spec.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(mine);
        Host.idleUntil(() -> Host.screen(mine).contains("木槿"));
        assertTrue(mine.findViewById(R.id.tv_add_spec).isEnabled());
    }
}
