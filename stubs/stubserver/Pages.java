/*
 * Part of the stand-in for the app's server (see StubServer): the content pages of
 * http://pages.example. The H5 page holds every text of stubs/data/content.json and shows the one
 * its address names after "type=" (e.g. .../index.html#/rich-text?type=yinsizhengce).
 */
package stubserver;

import java.util.Map;

final class Pages {
    private Pages() {
    }

    static String page(String path) {
        StringBuilder sb = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>网上花木城</title></head><body>");
        for (Map.Entry<String, Object> e : Data.obj("content").entrySet())
            sb.append("<section id=\"").append(e.getKey()).append("\" style=\"display:none\">").append(e.getValue()).append("</section>");
        sb.append("<script>var m=/type=([a-z_]+)/.exec(location.hash)||[0,'yonghuxieyi'];var s=document.getElementById(m[1]);if(s)s.style.display='block';</script></body></html>");
        return sb.toString();
    }
}
