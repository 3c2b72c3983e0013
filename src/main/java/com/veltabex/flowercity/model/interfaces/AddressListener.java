/*
 * Callback contract for delete and move-to-top actions on an address entry, passing both the model
 * and its position.
 */
package com.veltabex.flowercity.model.interfaces;

import com.veltabex.flowercity.model.AddressModel;

public interface AddressListener {

    void clickDelete(AddressModel model, int pos);

    void clickTop(AddressModel model, int pos);
}
