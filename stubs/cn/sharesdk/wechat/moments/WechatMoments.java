/*
 * Stand-in for ShareSDK's WeChat Moments platform (not served by Maven Central); its behaviour is
 * in the Platform stand-in, with the "wechat" settings.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    public WechatMoments() {
        super(NAME, "wechat");
    }
}
