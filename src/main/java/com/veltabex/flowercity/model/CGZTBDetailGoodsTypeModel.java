/*
 * A goods type row with a name and a size string, both read-only.
 */
package com.veltabex.flowercity.model;

public class CGZTBDetailGoodsTypeModel {
    private String name;
    private String size;

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }
}
