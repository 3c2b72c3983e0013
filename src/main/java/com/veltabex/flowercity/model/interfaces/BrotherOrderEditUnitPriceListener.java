/*
 * Callback pair for a unit-price entry: cancel, or confirm with the entered amount as a double.
 */
package com.veltabex.flowercity.model.interfaces;

public interface BrotherOrderEditUnitPriceListener {

    void cancel();

    void enter(double money);
}
