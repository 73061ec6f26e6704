package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. FeedbackSubmitCallback passes getType() to gson.fromJson.
 */
final class FeedbackSubmitTypeToken extends com.google.gson.reflect.TypeToken<RootSingleResult> {
    final FeedbackSubmitCallback outer;

    FeedbackSubmitTypeToken( FeedbackSubmitCallback outer ) {
        super( );
        this.outer = outer;
    }
}
