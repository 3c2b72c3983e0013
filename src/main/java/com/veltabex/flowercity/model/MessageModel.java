/*
 * Wraps one readable and writable text content field.
 */
package com.veltabex.flowercity.model;

public class MessageModel {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
