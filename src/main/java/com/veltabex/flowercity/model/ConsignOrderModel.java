/*
 * Holds one consignment order as plain data: ids, buyer and product details, prices and fees,
 * evaluations by both sides, timestamps kept as strings, cancellation, delivery address, courier
 * and driver details, shop and refund info, and commission figures. Apart from accessors that
 * store and return fields unchanged, three text methods turn the stored waiting periods into live
 * countdowns. Each one subtracts the time elapsed since thisTime, read from
 * DateUtils.getTimeMillis(), and formats the remainder with DateUtils.secToTimeText. setThisTime
 * therefore belongs at the moment the wait values are filled in, or every countdown measures from
 * the wrong point. The class is Serializable, so serializing an instance also writes the nested
 * UnitModel, OrderRefundModel and lists, and their classes must be serializable whenever those
 * fields are set.
 */
package com.veltabex.flowercity.model;

import com.dorridex.baselib.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 寄卖订单实体
 */

public class ConsignOrderModel implements Serializable {

    private int order_id;
    private String order_no;
    /**
     * order_total and real_order_total are stored separately, and nothing in this class derives
     * one from the other.
     */
    private double order_total;
    private double real_order_total; //寄卖实际订单金额
    private int user_id; //下单用户ID
    private String nickname; //下单用户昵称
    private String mobile; //下单用户电话

    private int info_id; //商品id
    private String goods_name; //商品名称
    private String cate_name; //商品分类名称
    /**
     * pay_price is kept as given and is not computed here from price times buy_num. For example,
     * price 12.5 with buy_num 4 does not force pay_price to 50.
     */
    private double price; //单价
    private int buy_num; //购买数量
    private double pay_price; //支付价格


    /**
     * status is a bare int code. status_text is a separate string, and the class does not keep the
     * two in step.
     */
    private int status;
    /**
     * createtime and the *_time string fields are stored unparsed. The countdown methods use only
     * the long wait_for_* fields and thisTime.
     */
    private String createtime; //下单时间
    private String goods_image; //商品图片
    private String spec_info; //商品规格信息(尺码信息)
    /**
     * unit_info and unit_id are set independently, and nothing here ties one to the other.
     */
    private UnitModel unit_info; //商品单位(货款单位)
    private double talk_unit_price; //总结报价
    private double all_total_price; //总价格


    /**
     * Amounts throughout are doubles, so any sum a caller forms from them carries binary
     * floating-point rounding. For example, 0.1 + 0.2 yields 0.30000000000000004.
     */
    private double other_fee; //其他费用
    private String other_fee_desc; //其他费用说明
    private List<String> other_fee_images; //其他费用图片


    /**
     * The buyer's evaluation set (buyer_is_eval, eval_content, star, eval_time) and the seller's
     * set (the seller_ fields) are independent. The star values are doubles, so fractional ratings
     * pass through unchanged.
     */
    private int buyer_is_eval;
    private int seller_is_eval;
    private String eval_content;
    private double star;
    private String seller_eval_content;
    private double seller_star;

    private String memo; //备注
    private String taking_time; //确认收货时间
    private String pay_time; //支付时间
    private String check_time;
    private String eval_time;
    private String seller_eval_time;

    /**
     * cancel_type is an int code that this class neither checks nor names.
     */
    private int cancel_type;
    private String cancel_reason; //取消原因
    private String cancel_time; //取消时间

    private String address_user; //联系人
    private String address_tel; //联系电话
    private String address; //详细地址

    private int unit_id; //货款单位ID

    private String avatar; //用户头像

    /**
     * Each of these three waits is reduced by (DateUtils.getTimeMillis() − thisTime) / 1000 in its
     * text method, so it must be in the unit of that quotient and count from the moment stored in
     * thisTime.
     */
    private long wait_for_taking_time; //待发货自动取消时间
    private long wait_for_pay_time;    //待付款自动取消时间
    private long  wait_for_take_time;   //待收货自动确认收货时间


    /**
     * Courier fields (express_name, express_no) and driver fields (name, mobile, car number,
     * exterior) sit side by side. Nothing here chooses between them by express_type.
     */
    private int express_type; //快递类型
    private String express_name; //快递公司
    private String express_no; //快递单号
    private String driver_name;
    private String driver_mobile; //联系电话
    private String driver_car_number;
    private String driver_car_exterior;
    /**
     * Like other_fee_images, this list is handed out by reference, so edits made by a caller
     * change this order.
     */
    private List<String> express_images; //发货图片


    private int is_shop;
    private String shop_name; //店铺名称

    private OrderRefundModel refund_info; //售后详情

    private int supply_id;  //供花人ID
    /**
     * The commission ratio and the commission amount are stored independently. The class never
     * multiplies the ratio by any total.
     */
    private double platform_commission_ratio; //平台佣金比例
    private double commission; //佣金

    private String status_text;

    /**
     * thisTime is the one reference point for all three countdowns. It defaults to 0, and in that
     * case the whole clock reading is subtracted as elapsed time.
     */
    private long thisTime; //时间戳

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public double getPay_price() {
        return pay_price;
    }

    public void setPay_price(double pay_price) {
        this.pay_price = pay_price;
    }

    public double getOrder_total() {
        return order_total;
    }

    public void setOrder_total(double order_total) {
        this.order_total = order_total;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public String getSpec_info() {
        return spec_info;
    }

    public void setSpec_info(String spec_info) {
        this.spec_info = spec_info;
    }

    public UnitModel getUnit_info() {
        return unit_info;
    }

    public void setUnit_info(UnitModel unit_info) {
        this.unit_info = unit_info;
    }

    public double getTalk_unit_price() {
        return talk_unit_price;
    }

    public void setTalk_unit_price(double talk_unit_price) {
        this.talk_unit_price = talk_unit_price;
    }

    public double getAll_total_price() {
        return all_total_price;
    }

    public void setAll_total_price(double all_total_price) {
        this.all_total_price = all_total_price;
    }

    public double getOther_fee() {
        return other_fee;
    }

    public void setOther_fee(double other_fee) {
        this.other_fee = other_fee;
    }

    public String getOther_fee_desc() {
        return other_fee_desc;
    }

    public void setOther_fee_desc(String other_fee_desc) {
        this.other_fee_desc = other_fee_desc;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits show up in this order.
     */
    public List<String> getOther_fee_images() {
        return other_fee_images;
    }

    public void setOther_fee_images(List<String> other_fee_images) {
        this.other_fee_images = other_fee_images;
    }

    public int getBuyer_is_eval() {
        return buyer_is_eval;
    }

    public void setBuyer_is_eval(int buyer_is_eval) {
        this.buyer_is_eval = buyer_is_eval;
    }

    public int getSeller_is_eval() {
        return seller_is_eval;
    }

    public void setSeller_is_eval(int seller_is_eval) {
        this.seller_is_eval = seller_is_eval;
    }

    public String getEval_content() {
        return eval_content;
    }

    public void setEval_content(String eval_content) {
        this.eval_content = eval_content;
    }

    public double getStar() {
        return star;
    }

    public void setStar(double star) {
        this.star = star;
    }

    public String getSeller_eval_content() {
        return seller_eval_content;
    }

    public void setSeller_eval_content(String seller_eval_content) {
        this.seller_eval_content = seller_eval_content;
    }

    public double getSeller_star() {
        return seller_star;
    }

    public void setSeller_star(double seller_star) {
        this.seller_star = seller_star;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public String getTaking_time() {
        return taking_time;
    }

    public void setTaking_time(String taking_time) {
        this.taking_time = taking_time;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getEval_time() {
        return eval_time;
    }

    public void setEval_time(String eval_time) {
        this.eval_time = eval_time;
    }

    public String getSeller_eval_time() {
        return seller_eval_time;
    }

    public void setSeller_eval_time(String seller_eval_time) {
        this.seller_eval_time = seller_eval_time;
    }

    public int getCancel_type() {
        return cancel_type;
    }

    public void setCancel_type(int cancel_type) {
        this.cancel_type = cancel_type;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public String getCancel_time() {
        return cancel_time;
    }

    public void setCancel_time(String cancel_time) {
        this.cancel_time = cancel_time;
    }

    public String getAddress_user() {
        return address_user;
    }

    public void setAddress_user(String address_user) {
        this.address_user = address_user;
    }

    public String getAddress_tel() {
        return address_tel;
    }

    public void setAddress_tel(String address_tel) {
        this.address_tel = address_tel;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUnit_id() {
        return unit_id;
    }

    public void setUnit_id(int unit_id) {
        this.unit_id = unit_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public long getWait_for_taking_time() {
        return wait_for_taking_time;
    }

    public void setWait_for_taking_time(long wait_for_taking_time) {
        this.wait_for_taking_time = wait_for_taking_time;
    }

    public long getWait_for_pay_time() {
        return wait_for_pay_time;
    }

    public void setWait_for_pay_time(long wait_for_pay_time) {
        this.wait_for_pay_time = wait_for_pay_time;
    }

    public long getWait_for_take_time() {
        return wait_for_take_time;
    }

    public void setWait_for_take_time(long wait_for_take_time) {
        this.wait_for_take_time = wait_for_take_time;
    }

    public int getExpress_type() {
        return express_type;
    }

    public void setExpress_type(int express_type) {
        this.express_type = express_type;
    }

    public String getExpress_name() {
        return express_name;
    }

    public void setExpress_name(String express_name) {
        this.express_name = express_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public void setExpress_no(String express_no) {
        this.express_no = express_no;
    }

    public String getDriver_name() {
        return driver_name;
    }

    public void setDriver_name(String driver_name) {
        this.driver_name = driver_name;
    }

    public String getDriver_mobile() {
        return driver_mobile;
    }

    public void setDriver_mobile(String driver_mobile) {
        this.driver_mobile = driver_mobile;
    }

    public String getDriver_car_number() {
        return driver_car_number;
    }

    public void setDriver_car_number(String driver_car_number) {
        this.driver_car_number = driver_car_number;
    }

    public String getDriver_car_exterior() {
        return driver_car_exterior;
    }

    public void setDriver_car_exterior(String driver_car_exterior) {
        this.driver_car_exterior = driver_car_exterior;
    }

    public List<String> getExpress_images() {
        return express_images;
    }

    public void setExpress_images(List<String> express_images) {
        this.express_images = express_images;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public OrderRefundModel getRefund_info() {
        return refund_info;
    }

    public void setRefund_info(OrderRefundModel refund_info) {
        this.refund_info = refund_info;
    }

    public String getStatus_text() {
        return status_text;
    }

    public void setStatus_text(String status_text) {
        this.status_text = status_text;
    }

    /**
     * Give this a reading from the same clock and unit as DateUtils.getTimeMillis(), taken when
     * the wait values arrive. Any other clock or unit skews every countdown by the same offset.
     */
    public void setThisTime(long thisTime) {
        this.thisTime = thisTime;
    }

    public long getThisTime() {
        return thisTime;
    }

    /**
     * Computes the remaining time as wait_for_taking_time − (DateUtils.getTimeMillis() − thisTime)
     * / 1000 and passes it to DateUtils.secToTimeText. The division is long integer division, so
     * partial seconds are dropped. With wait 3600, thisTime 5,000,000 and a reading of 5,061,999,
     * elapsed is 61,999 / 1000 = 61 and the text comes from 3539. Each call reads the clock again,
     * so repeated calls tick down with no field changing, and the value passed on turns negative
     * once the wait has run out.
     */
    public String getTakingTimeText() {
        return DateUtils.secToTimeText(getWait_for_taking_time() - (DateUtils.getTimeMillis() - getThisTime()) / 1000);
    }

    /**
     * Uses the same formula as getTakingTimeText, based on wait_for_pay_time. A pay wait of 900
     * read 120,500 after thisTime gives 900 − 120 = 780. All three methods share one thisTime, so
     * the pay, ship and receive countdowns advance together.
     */
    public String getPayTimeText() {
        return DateUtils.secToTimeText(getWait_for_pay_time() - (DateUtils.getTimeMillis() - getThisTime()) / 1000);
    }

    /**
     * Uses the same formula, based on wait_for_take_time. With a wait of 0, the value is 0 until a
     * full second has passed and negative after that.
     */
    public String getTakeTimeText() {
        return DateUtils.secToTimeText(getWait_for_take_time() - (DateUtils.getTimeMillis() - getThisTime()) / 1000);
    }

    public int getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public double getPlatform_commission_ratio() {
        return platform_commission_ratio;
    }

    public void setPlatform_commission_ratio(double platform_commission_ratio) {
        this.platform_commission_ratio = platform_commission_ratio;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public double getReal_order_total() {
        return real_order_total;
    }

    public void setReal_order_total(double real_order_total) {
        this.real_order_total = real_order_total;
    }
}
