/*
 * Holds one VIP level: its number, name and list of rights. getRights returns the held list
 * itself, not a copy.
 */
package com.veltabex.flowercity.model;

import java.util.List;

public class VipLevelModel {
    private int level;
    private String level_name;
    private List<String> rights;

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public List<String> getRights() {
        return rights;
    }
}
