/*
 * Holds one category group: a type code, its display name and the ShopCateListModel entries under
 * it. Only type has a setter.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class ShopCateModel {
    private String type;
    private String type_name;
    private List<ShopCateListModel> cate_list;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public List<ShopCateListModel> getCate_list() {
        return cate_list;
    }
}
