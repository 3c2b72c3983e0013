/*
 * Callback pair for a pay password flow: submit a password with its code, or pass on an edited
 * code together with an email.
 */
package com.veltabex.flowercity.model.interfaces;

public interface SettingPayPasswordListener {

    void enterPassword(String password, String code);

    void edtCode(String code, String email);
}
