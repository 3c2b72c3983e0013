/*
 * Stand-in for ConvenientBanner's OnItemClickListener (banner widget, not served by Maven
 * Central): a tap on the banner page at position. Written from the app's callers only.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
