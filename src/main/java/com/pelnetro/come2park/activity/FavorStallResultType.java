package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.FavorParkInfo;
import com.pelnetro.come2park.entity.RootResult;

/**
 * 收藏车位结果类型内部实现
 *
 */
final class FavorStallResultType extends com.google.gson.reflect.TypeToken<RootResult<FavorParkInfo>> {
    /**
     * 外界FavorStallLoadCallback
     */
    final FavorStallLoadCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界FavorStallLoadCallback
     */
    FavorStallResultType(final FavorStallLoadCallback parent) {
        // Its getType() is passed, with the response text, to the parse call in
        // FavorStallLoadCallback.onSuccess.
        this.parent = parent;
    }
}
