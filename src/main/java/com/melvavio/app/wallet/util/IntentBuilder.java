/*
 * Fluent builder for an explicit Intent from an Activity to targetClass. The with-methods collect
 * an optional title, from and Bundle, and build adds them as extras.
 */
package com.melvavio.app.wallet.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class IntentBuilder<T> {
    private Activity activity;
    private Class<T> targetClass;
    private String title;
    private String from;
    private Bundle extras;

    public IntentBuilder(Activity activity, Class<T> clz) {
        this.activity = activity;
        this.targetClass = clz;
    }

    public Intent build() {

        Intent intent = new Intent(activity, targetClass);

        // Null or empty strings add no extra; the Bundle is merged last, so a Bundle key arg_title
        // or arg_from overrides the value set just above.
        if (StringUtil.isNotEmpty(from)) {
            intent.putExtra("arg_from", from);
        }
        if (StringUtil.isNotEmpty(title)) {
            intent.putExtra("arg_title", title);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }

        return intent;
    }

    public IntentBuilder withExtras(Bundle extras) {
        this.extras = extras;
        return this;
    }

    public IntentBuilder withTitle(String title) {
        this.title = title;
        return this;
    }

    public IntentBuilder withFrom(String from) {
        this.from = from;
        return this;
    }
}
