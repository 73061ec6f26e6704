/*
 * Gson type token for a single-result envelope holding AboutUs, so the generic type survives for
 * parsing; it keeps the AboutUsCallback that created it.
 */
package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.AboutUs;
import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * 关于我们内容结果类型封装类
 */
final class AboutUsResultType extends com.google.gson.reflect.TypeToken<RootSingleResult<AboutUs>> {
    /**
     * 外界AboutUsCallback
     */
    final AboutUsCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界AboutUsCallback
     */
    AboutUsResultType(final AboutUsCallback parent) {
        this.parent = parent;
    }
}
