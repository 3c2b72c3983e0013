/*
 * Wraps a fragment in a fixed head that sets UTF-8, a device-width non-zoomable viewport and CSS
 * capping images, videos and tables at the screen width.
 */
package com.veltabex.flowercity.utils;

/**
 * 把接口返回的富文本片段包成完整的HTML页面：按屏幕宽度显示，图片、视频不超出屏幕
 */
public class HtmlFormat {

    public static String getNewContent(String htmlText) {
        // A null fragment becomes an empty body; plain string concatenation would otherwise insert
        // the text null.
        return "<html><head>"
                + "<meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>"
                + "body{margin:0;padding:8px;word-wrap:break-word;}"
                + "img,video{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100%;}"
                + "</style>"
                + "</head><body>"
                + (htmlText == null ? "" : htmlText)
                + "</body></html>";
    }
}
