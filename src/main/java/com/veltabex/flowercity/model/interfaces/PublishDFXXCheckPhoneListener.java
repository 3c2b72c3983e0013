/*
 * Single callback that passes a phone number and a code for checking.
 */
package com.veltabex.flowercity.model.interfaces;

public interface PublishDFXXCheckPhoneListener {

    void checkPhone(String phone, String code);
}
