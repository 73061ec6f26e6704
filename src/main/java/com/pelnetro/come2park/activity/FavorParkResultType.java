package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.FavorParkInfo;
import com.pelnetro.come2park.entity.RootResult;

/**
 * 收藏停车场结果类型内部实现
 *
 */
final class FavorParkResultType extends com.google.gson.reflect.TypeToken<RootResult<FavorParkInfo>> {
    /**
     * 外界FavorParkLoadCallback
     */
    final FavorParkLoadCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界FavorParkLoadCallback
     */
    FavorParkResultType(final FavorParkLoadCallback parent) {
        // Its getType() is passed, with the response text, to the parse call in
        // FavorParkLoadCallback.onSuccess.
        this.parent = parent;
    }
}
