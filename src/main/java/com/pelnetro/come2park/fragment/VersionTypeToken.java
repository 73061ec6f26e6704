/*
 * Subclassing TypeToken captures RootSingleResult<AppVersionInfoResult> as a full generic type,
 * which UpdateCheckCallback hands to Gson when it parses the version-check reply.
 */
package com.pelnetro.come2park.fragment;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.AppVersionInfoResult;
import com.pelnetro.come2park.entity.RootSingleResult;

final class VersionTypeToken extends TypeToken<RootSingleResult<AppVersionInfoResult>> {
    final UpdateCheckCallback callback;

    VersionTypeToken(UpdateCheckCallback updateCheckCallback) {
        this.callback = updateCheckCallback;
    }
}
