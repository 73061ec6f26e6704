/*
 * Gives Gson the RootSingleResult type for parsing FavoriteCallback's reply; the callback field is
 * only stored.
 */
package com.pelnetro.come2park.activity;

import com.google.gson.reflect.TypeToken;
import com.pelnetro.come2park.entity.RootSingleResult;

final class FavoriteTypeToken extends TypeToken<RootSingleResult> {
    final FavoriteCallback callback;

    FavoriteTypeToken(FavoriteCallback callback) {
        this.callback = callback;
    }
}
