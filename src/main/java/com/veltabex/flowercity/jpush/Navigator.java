/*
 * Turns push payloads and message models into activity launches. The string entry point parses the
 * payload with Gson and lets jump_type overwrite type except on video routes. It then maps the
 * result through getIntent, reports the message as read to msg/read and starts the chosen screen.
 * It falls back to the system message list whenever the payload is empty or no route matches. The
 * other two entry points go straight to getIntent and start nothing when it returns null. All
 * routing lives in the seven-argument getIntent, which switches on jump_type and, for some routes,
 * on mate_type or user_type.
 */
package com.veltabex.flowercity.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dorridex.baselib.entity.DefaultResponse;
import com.dorridex.baselib.utils.HttpRequest;
import com.veltabex.flowercity.activity.BrotherConsignOrderActivity;
import com.veltabex.flowercity.activity.BrotherServiceOrderActivity;
import com.veltabex.flowercity.activity.BuyOrderActivity;
import com.veltabex.flowercity.activity.CGDBOrderInfoActivity;
import com.veltabex.flowercity.activity.GYDetailActivity;
import com.veltabex.flowercity.activity.HMJDetailActivity;
import com.veltabex.flowercity.activity.HMXGApplyActivity;
import com.veltabex.flowercity.activity.HMXGDetailActivity;
import com.veltabex.flowercity.activity.HMXGUserActivity;
import com.veltabex.flowercity.activity.MengApplyStatusActivity;
import com.veltabex.flowercity.activity.MsgDetailActivity;
import com.veltabex.flowercity.activity.MyBiddingActivity;
import com.veltabex.flowercity.activity.MyBiddingQuotePriceActivity;
import com.veltabex.flowercity.activity.MySeedlingActivity;
import com.veltabex.flowercity.activity.MyServiceOrderActivity;
import com.veltabex.flowercity.activity.OpenShopActivity;
import com.veltabex.flowercity.activity.OpenShopApplyActivity;
import com.veltabex.flowercity.activity.PublishNewHMActivity;
import com.veltabex.flowercity.activity.QGDetailActivity;
import com.veltabex.flowercity.activity.RealApplyActivity;
import com.veltabex.flowercity.activity.RealStateActivity;
import com.veltabex.flowercity.activity.ScoreActivity;
import com.veltabex.flowercity.activity.ShopActivity;
import com.veltabex.flowercity.activity.SystemMessageActivity;
import com.veltabex.flowercity.activity.VideoDetailActivity;
import com.veltabex.flowercity.activity.VipCenterActivity;
import com.veltabex.flowercity.activity.WalletActivity;
import com.veltabex.flowercity.app.App;
import com.veltabex.flowercity.model.SystemMessageModel;

public class Navigator {

    //通过页面路由统一跳转页面
    public static void starActivity(final Context context, String extra) {
        // A missing payload or an empty JSON object skips parsing and the read report, and opens
        // the system message list.
        if (TextUtils.isEmpty(extra) || extra.equals("{}")) {
            Intent i = new Intent(context, SystemMessageActivity.class);
            // Starting an activity from a non-Activity context, such as a broadcast receiver,
            // needs NEW_TASK; CLEAR_TOP pops any screens above an existing instance.
            if (!(context instanceof Activity)) {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            context.startActivity(i);
            return;
        }
        // Example: jump_type 2, mate_type 1 and relation_id 7 set type to 2 in the overwrite
        // below, then route to QGDetailActivity with qg_id 7.
        SystemMessageModel model = App.getGson().fromJson(extra, SystemMessageModel.class);
        // A positive jump_type other than 4 overwrites type. Jump_type 4 keeps its type, so
        // openComment (type == 5) still holds for a video comment.
        if (model != null && model.getJump_type() > 0 && model.getJump_type() != 4) {
            model.setType(model.getJump_type());
        }

        Intent intent = getIntent(context, model);

        // The read report is started before the screen opens, and its outcome is ignored because
        // both callbacks are empty.
        new HttpRequest<DefaultResponse>().with(context)
                .setApiCode("msg/read")
                .addParam("user_msg_id", model.getUser_msg_id())
                .addParam("token", App.getTokenFrom(context))
                .setListener(new HttpRequest.OnNetworkListener<DefaultResponse>() {
                    @Override
                    public void onSuccess(DefaultResponse response) {

                    }

                    @Override
                    public void onFail(String s, DefaultResponse response) {

                    }
                }).start(new DefaultResponse());

        // A payload that parses but matches no route, such as jump_type 0, still opens the system
        // message list.
        if (intent == null)
            intent = new Intent(context, SystemMessageActivity.class);

        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    /**
     * Unlike the string overload, this one sends no read report, adds no task flags and opens
     * nothing when no route matches.
     */
    public static void starActivity(final Context context, SystemMessageModel model) {
        Intent intent = getIntent(context, model);
        if (intent == null)
            return;
        context.startActivity(intent);
    }

    public static void starActivity(final Context context, int jump_type, int relation_id, int user_type) {
        // mate_type, type, user_msg_id and select_page are fixed at 0, so jump_type 2 always picks
        // GYDetailActivity, 4 never opens the comment box and 8 always picks MySeedlingActivity.
        Intent intent = getIntent(context, jump_type, relation_id, 0, user_type, 0, 0, 0);
        if (intent == null)
            return;
        context.startActivity(intent);
    }

    public static Intent getIntent(final Context context, SystemMessageModel model) {
        // All the arguments are ints, so their order must match the seven-parameter signature
        // exactly; a swap still compiles.
        return getIntent(context, model.getJump_type(), model.getRelation_id(), model.getMate_type(), model.getUser_type(), model.getType(), model.getUser_msg_id(), model.getSelect_page());
    }

    public static Intent getIntent(final Context context, int jump_type, int relation_id, int mate_type, int user_type, int type, int user_msg_id, int select_page) {
        Intent intent;
        // Each route reads only the arguments it needs. A jump_type of 0 or any unlisted value
        // returns null, which the string overload turns into the system message list.
        switch (jump_type) {
            case 0:
                return null;
            case 1://咨询详情
                intent = new Intent(context, MsgDetailActivity.class);
                intent.putExtra("user_msg_id", user_msg_id);
                return intent;
            case 2://跳转 蒙供、求购
                if (mate_type == 0) {//蒙供
                    intent = new Intent(context, GYDetailActivity.class);
                    intent.putExtra("gy_id", relation_id);
                    return intent;
                }
                if (mate_type == 1) {//求购
                    intent = new Intent(context, QGDetailActivity.class);
                    intent.putExtra("qg_id", relation_id);
                    return intent;
                }
                // Any other mate_type breaks out to the final null.
                break;
            case 3:
                if (user_type == 0) {//普通订单
                    intent = new Intent(context, BuyOrderActivity.class);
                    intent.putExtra("order_id", relation_id);
                    return intent;
                }
                if (user_type == 1) {//订单供应商
                    intent = new Intent(context, BrotherConsignOrderActivity.class);
                    intent.putExtra("isBrother", false);
                    intent.putExtra("order_id", relation_id);
                    return intent;
                }
                if (user_type == 2) {//订单品控
                    intent = new Intent(context, BrotherConsignOrderActivity.class);
                    intent.putExtra("isBrother", true);
                    intent.putExtra("order_id", relation_id);
                    return intent;
                }
                // A user_type outside 0 to 2 also ends in null.
                break;
            case 4://根据relation_id,到视频详情,  type==5为视频评论，进入直接弹出评论框
                intent = new Intent(context, VideoDetailActivity.class);
                intent.putExtra("video_id", relation_id);
                // type is 5 here only when the caller kept it; the string overload keeps it by not
                // overwriting type for jump_type 4.
                intent.putExtra("openComment", type == 5);
                return intent;
            case 5://到门店详情页
                intent = new Intent(context, ShopActivity.class);
                intent.putExtra("shop_id", relation_id);
                return intent;
            case 6://用户主页
                intent = new Intent(context, HMXGUserActivity.class);
                intent.putExtra("userId", relation_id);
                return intent;
            case 7://花卉价格详情页
                intent = new Intent(context, HMJDetailActivity.class);
                intent.putExtra("id", relation_id);
                return intent;
            case 8://苗的界面
                // mate_type 0 opens MySeedlingActivity and any other value opens
                // MyBiddingActivity, both at select_page.
                intent = new Intent(context, mate_type == 0 ? MySeedlingActivity.class : MyBiddingActivity.class);
                intent.putExtra("select_page", select_page);
                return intent;
            case 9://竞价详情
                intent = new Intent(context, MyBiddingQuotePriceActivity.class);
                intent.putExtra("info_id", relation_id);
                return intent;
            case 10://区别品控兄弟
                // Only user_type 2 gets BrotherServiceOrderActivity; every other value, including
                // 0, goes to MyServiceOrderActivity.
                if (user_type == 2) {//品控
                    intent = new Intent(context, BrotherServiceOrderActivity.class);
                    intent.putExtra("order_id", relation_id);
                    return intent;
                } else {//老板
                    intent = new Intent(context, MyServiceOrderActivity.class);
                    intent.putExtra("order_id", relation_id);
                    return intent;
                }
            case 20://花卉信息详情
                // Routes 20 to 26 and 29 open their screen with no extras and ignore relation_id.
                return new Intent(context, HMXGDetailActivity.class);
            case 21://发布花卉信息
                return new Intent(context, HMXGApplyActivity.class);
            case 22:
                return new Intent(context, OpenShopActivity.class);
            case 23://开门店
                return new Intent(context, OpenShopApplyActivity.class);
            case 24:
                return new Intent(context, RealStateActivity.class);
            case 25:
                return new Intent(context, RealApplyActivity.class);
            case 26://我的vip
                return new Intent(context, VipCenterActivity.class);
            case 27://积分
                intent = new Intent(context, ScoreActivity.class);
                intent.putExtra("select_page", select_page);
                return intent;
            case 28://钱包
                intent = new Intent(context, WalletActivity.class);
                intent.putExtra("select_page", select_page);
                return intent;
            case 29://开蒙详情
                return new Intent(context, MengApplyStatusActivity.class);
            case 30://采购单详情
                intent = new Intent(context, CGDBOrderInfoActivity.class);
                // Routes 30 and 31 pass relation_id as a String, unlike the int extras elsewhere,
                // so the receiving screens must read a string.
                intent.putExtra("order_id", String.valueOf(relation_id));
                return intent;
            case 31:
                intent = new Intent(context, PublishNewHMActivity.class);
                intent.putExtra("seedlingId", String.valueOf(relation_id));
                return intent;
            default:
                return null;
        }
        // Reached only through the break statements in routes 2 and 3.
        return null;
    }
}
