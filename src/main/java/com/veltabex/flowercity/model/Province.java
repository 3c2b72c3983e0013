/*
 * Models the region tree: a province holds cities, and each city holds counties. Every level keeps
 * an id and a name. Each level's toString returns that name, so a picker can list the objects
 * directly.
 */
package com.veltabex.flowercity.model;

import java.util.List;

/**
 * 省 of the bundled address file (assets/app_address.json), with its cities and counties, for the
 * three-level region picker. toString gives the name the picker shows.
 */
public class Province {
    private String areaId;
    private String areaName;
    /**
     * The child list as parsed. No default list is made here, so a caller that indexes into it
     * must handle null.
     */
    private List<CityBean> cities;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    @Override
    public String toString() {
        // Returns null when areaName was never filled.
        return areaName;
    }

    public static class CityBean {
        private String areaId;
        private String areaName;
        private List<CountiesBean> counties;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public List<CountiesBean> getCounties() {
            return counties;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }

    /**
     * The lowest level, with no child list.
     */
    public static class CountiesBean {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        @Override
        public String toString() {
            return areaName;
        }
    }
}
