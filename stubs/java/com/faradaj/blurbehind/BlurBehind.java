package com.faradaj.blurbehind;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Stand-in for the BlurBehind library (a renderer effect that blurs the current screen as the
 * background of the next one). No blur is drawn: the screen taken is plain, in the filter colour,
 * and the callback is called at once. b(), b(int) and c(int) keep the short names the app uses.
 */
public class BlurBehind {
    private static final BlurBehind INSTANCE = new BlurBehind();

    private int filterColor = Color.TRANSPARENT;
    private int alpha = 255;
    /** What execute took; null before. */
    private Integer takenColor;

    public static BlurBehind getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the filter colour laid over the taken screen.
     */
    public BlurBehind withFilterColor(int color) {
        filterColor = color;
        return this;
    }

    /**
     * b(), b(int radius) and c(int) tune the real blur, which is not drawn here.
     */
    public BlurBehind b() {
        return this;
    }

    public BlurBehind b(int radius) {
        return this;
    }

    public BlurBehind c(int value) {
        return this;
    }

    /**
     * Sets the alpha of the background that setBackground sets.
     */
    public BlurBehind withAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * Takes the screen of the activity, then calls back.
     */
    public void execute(Activity activity, OnBlurCompleteListener callback) {
        // No screen is captured or blurred here: only the filter colour is kept. The callback also
        // runs at once, instead of after the library's background blur task.
        takenColor = filterColor;
        callback.onBlurComplete();
    }

    /**
     * Sets what was taken as the view's background; nothing if nothing was taken.
     */
    public void setBackground(View view) {
        if (takenColor != null) {
            ColorDrawable background = new ColorDrawable(takenColor);
            background.setAlpha(alpha);
            view.setBackground(background);
        }
    }
}
