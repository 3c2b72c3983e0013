/*
 * Callback pair for a page click by position and for a page change from an old index to the
 * current one.
 */
package com.veltabex.flowercity.model.interfaces;

public interface OnItemPageClick {
    void onItemPage(int pos);

    void onPageChange(int old, int current);
}
