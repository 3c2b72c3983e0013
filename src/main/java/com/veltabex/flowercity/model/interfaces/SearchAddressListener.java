/*
 * Single callback receiving provName, cityName and couName when an address changes, returning a
 * boolean result to the caller.
 */
package com.veltabex.flowercity.model.interfaces;

public interface SearchAddressListener {

    boolean onAddressChange(String provName, String cityName, String couName);
}
