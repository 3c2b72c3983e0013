/*
 * Stand-in for ConvenientBanner's Holder (banner widget, not served by Maven Central): makes the
 * view of one banner page and fills it with that page's data. Written from the app's use.
 */
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
