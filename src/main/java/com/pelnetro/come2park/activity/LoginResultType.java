package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.LoginResData;
import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * 用户信息结果的封装类型
 *
 */
final class LoginResultType extends com.google.gson.reflect.TypeToken<RootSingleResult<LoginResData>> {
    /**
     * 外界LoginCallback
     */
    final LoginCallback parent;

    /**
     * 构造器，确定外界
     *
     * @param parent 外界LoginCallback
     */
    LoginResultType(final LoginCallback parent) {
        // Its getType() is passed, with the response text, to the parse call in
        // LoginCallback.onSuccess.
        this.parent = parent;
    }
}
