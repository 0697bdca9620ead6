// Stand-in for Glide (com.bumptech.glide.Glide): entry point that gives a RequestManager for a
// context or view. Images are loaded by RequestBuilder from local sources only (see there).
package com.bumptech.glide;

import android.content.Context;
import android.view.View;

public final class Glide {
    private Glide() {
    }

    public static RequestManager with(Context context) {
        return new RequestManager(context);
    }

    public static RequestManager with(View view) {
        return new RequestManager(view.getContext());
    }
}
