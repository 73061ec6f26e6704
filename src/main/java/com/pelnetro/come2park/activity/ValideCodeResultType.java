package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;
import com.pelnetro.come2park.entity.ValideCode;

/**
 * 验证码检测结果类型的结果
 *
 */
final class ValideCodeResultType extends com.google.gson.reflect.TypeToken<RootSingleResult<ValideCode>> {
    /**
     * 外界GetbackPasswordCheckCallback
     */
    final GetbackPasswordCheckCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界GetbackPasswordCheckCallback
     */
    ValideCodeResultType(final GetbackPasswordCheckCallback parent) {
        // Holds the callback it serves. Its getType() is passed, with the response text, to the
        // parse call in the callback's onSuccess.
        this.parent = parent;
    }
}
