/*
 * Holds six independent message counts and exposes their combined total through getAll, which is
 * computed on every call rather than stored, so it always reflects the latest setter values.
 */
package com.veltabex.flowercity.model;

public class MsgIndexModel {
    private int sys_num;
    private int order_num;
    private int hot_goods_num;
    private int supply_num;
    private int like_reply_num;
    private int service_num;

    public int getSys_num() {
        return sys_num;
    }

    public void setSys_num(int sys_num) {
        this.sys_num = sys_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public int getHot_goods_num() {
        return hot_goods_num;
    }

    public void setHot_goods_num(int hot_goods_num) {
        this.hot_goods_num = hot_goods_num;
    }

    public int getSupply_num() {
        return supply_num;
    }

    public void setSupply_num(int supply_num) {
        this.supply_num = supply_num;
    }

    public int getLike_reply_num() {
        return like_reply_num;
    }

    public void setLike_reply_num(int like_reply_num) {
        this.like_reply_num = like_reply_num;
    }

    public int getService_num() {
        return service_num;
    }

    public void setService_num(int service_num) {
        this.service_num = service_num;
    }

    /**
     * Sums all six counts with int addition, e.g. sys_num 2, order_num 3, like_reply_num 1 and the
     * rest 0 gives 6; a total beyond Integer.MAX_VALUE would wrap to a negative number.
     */
    public int getAll() {
        return sys_num + order_num + hot_goods_num + supply_num + like_reply_num + service_num;
    }
}
