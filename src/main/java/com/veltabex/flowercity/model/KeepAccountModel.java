/*
 * Pairs one KeepAccountInfoModel header with a list of KeepAccountItemModel lines. Serializing it
 * also writes every item, so that class must be serializable whenever the list holds entries.
 */
package com.veltabex.flowercity.model;

import java.io.Serializable;
import java.util.List;

/**
 * 记账式 实体
 */

public class KeepAccountModel implements Serializable {

    private KeepAccountInfoModel info;

    private List<KeepAccountItemModel> item;

    public KeepAccountInfoModel getInfo() {
        return info;
    }

    public void setInfo(KeepAccountInfoModel info) {
        this.info = info;
    }

    public List<KeepAccountItemModel> getItem() {
        return item;
    }

    public void setItem(List<KeepAccountItemModel> item) {
        this.item = item;
    }
}
