/*
 * Single callback that hands edited text content on to its receiver.
 */
package com.veltabex.flowercity.model.interfaces;

public interface EdtContentListener {

    void putContent(String content);
}
