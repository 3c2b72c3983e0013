package com.veltabex.flowercity.model;

import java.io.Serializable;

/**
 * 兄弟项目 variety. myCate is not sent by the server; BrotherMyCateResponse sets it on the my_cate
 * entries.
 */
public class BrotherMyCateModel implements Serializable {
    private int cate_id;
    private String cate_name;
    private int is_safe;
    private boolean myCate;

    public int getCate_id() {
        return cate_id;
    }

    public void setCate_id(int cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public int getIs_safe() {
        return is_safe;
    }

    public boolean isMyCate() {
        return myCate;
    }

    public void setMyCate(boolean myCate) {
        this.myCate = myCate;
    }
}
