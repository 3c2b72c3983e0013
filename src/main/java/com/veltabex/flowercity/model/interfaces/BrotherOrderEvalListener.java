/*
 * Callback pair for an evaluation entry: cancel, or confirm with a star count and text content.
 */
package com.veltabex.flowercity.model.interfaces;

public interface BrotherOrderEvalListener {

    void cancel();

    void enter(int starCount, String content);
}
