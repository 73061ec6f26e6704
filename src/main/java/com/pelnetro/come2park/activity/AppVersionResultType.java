package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.AppVersionInfoResult;
import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * 最新App版本信息内部类：用来反序列化最新版本信息
 *
 */
final class AppVersionResultType extends com.google.gson.reflect.TypeToken<RootSingleResult<AppVersionInfoResult>> {
    /**
     * 外界AppVersionCallback
     */
    final AppVersionCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界AppVersionCallback
     */
    AppVersionResultType(final AppVersionCallback parent) {
        // Its getType() is passed, with the response text, to the parse call in
        // AppVersionCallback.onSuccess.
        this.parent = parent;
    }
}
