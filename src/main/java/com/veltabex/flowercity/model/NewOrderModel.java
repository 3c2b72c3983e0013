package com.veltabex.flowercity.model;

/**
 * New order counts shown on the profile tab.
 */
public class NewOrderModel {
    private int sale;
    private int purchase;
    private int server;

    public int getSale() {
        return sale;
    }

    public int getPurchase() {
        return purchase;
    }

    public int getServer() {
        return server;
    }
}
