/*
 * Callback pair for click and long click on a list item, passing the item View and its position.
 */
package com.veltabex.flowercity.model.interfaces;

import android.view.View;

public interface OnItemClickListener {

    void OnItem(View item, int pos);

    void OnLongItem(View item, int pos);
}
