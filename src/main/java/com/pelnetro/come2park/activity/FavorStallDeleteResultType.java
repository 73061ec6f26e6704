package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * 收藏车位删除结果返回类型
 */
final class FavorStallDeleteResultType extends com.google.gson.reflect.TypeToken<RootSingleResult> {
    /**
     * 外界FavorStallDeleteCallback
     */
    final FavorStallDeleteCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界FavorStallDeleteCallback
     */
    FavorStallDeleteResultType(final FavorStallDeleteCallback parent) {
        // Its getType() is passed, with the response text, to the parse call in
        // FavorStallDeleteCallback.onSuccess.
        this.parent = parent;
    }
}
