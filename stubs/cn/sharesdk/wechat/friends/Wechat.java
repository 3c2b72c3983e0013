/*
 * Stand-in for ShareSDK's WeChat (friends / sign-in) platform (not served by Maven Central); its
 * behaviour is in the Platform stand-in, with the "wechat" settings.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    public Wechat() {
        super(NAME, "wechat");
    }
}
