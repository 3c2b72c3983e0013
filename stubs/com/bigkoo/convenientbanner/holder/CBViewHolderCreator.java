/*
 * Stand-in for ConvenientBanner's CBViewHolderCreator (banner widget, not served by Maven
 * Central): makes a new Holder for each banner page. Written from the app's callers only.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {

    H createHolder();
}
