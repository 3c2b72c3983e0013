/*
 * Single callback that sends comment text together with a file URL.
 */
package com.veltabex.flowercity.model.interfaces;

public interface SendCommentListener {

    void sendComment(String content,String fileUrl);
}
