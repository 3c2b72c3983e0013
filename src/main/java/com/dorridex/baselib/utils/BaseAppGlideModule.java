package com.dorridex.baselib.utils;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide 的应用模块；注解处理器据此在本包生成 GlideApp 与 GlideRequest。
 */
@GlideModule
public final class BaseAppGlideModule extends AppGlideModule {

    /**
     * 不再读取清单里旧式的 GlideModule 声明。
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
