package com.pelnetro.come2park.activity;

import com.pelnetro.come2park.entity.RootSingleResult;

/**
 * Fixes the type argument RootSingleResult. FeedbackSubmitCallback passes field b to gson.a.
 */
final class FeedbackSubmitTypeToken extends com.c.a.c.a_2<RootSingleResult> {
    final FeedbackSubmitCallback outer;

    FeedbackSubmitTypeToken( FeedbackSubmitCallback outer ) {
        super( );
        this.outer = outer;
    }
}
