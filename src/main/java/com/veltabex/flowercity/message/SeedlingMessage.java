/*
 * Carries a chat card for the RongCloud message framework. The MessageTag registers it under the
 * type app:SeedlingMsg, with flags that store it and count it toward unread messages. Its fields
 * describe the shop, goods or order the card refers to. Every field is a String, including the ids
 * and jump_type.
 */
package com.veltabex.flowercity.message;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * 聊天卡片消息：店铺（jump_type 1）、商品（2）或订单（3）。
 * Drawn by SeedlingMessageProvider; content is the preview text ("[商品]..." etc.).
 */
@MessageTag(value = "app:SeedlingMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class SeedlingMessage extends MessageContent {

    private String content;//会话列表预览文字
    /**
     * extra, relation_id, type, is_shop, buy_user_id and shop_user_id have setters but no getters
     * in this class.
     */
    private String extra;
    private String relation_id;//店铺用户id / 商品 info_id / 订单 order_id
    private String type;//商品类型
    /**
     * Held as text, so compare it with "1", "2" or "3" rather than as a number; relation_id is
     * read according to it.
     */
    private String jump_type;//1店铺 2商品 3订单
    private String cate_name;
    private String img;
    private String shop_name;
    private String order_no;
    private String is_shop;
    private String buy_user_id;
    private String shop_user_id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setRelation_id(String relation_id) {
        this.relation_id = relation_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setBuy_user_id(String buy_user_id) {
        this.buy_user_id = buy_user_id;
    }

    public void setShop_user_id(String shop_user_id) {
        this.shop_user_id = shop_user_id;
    }
}
