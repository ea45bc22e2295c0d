package com.faradaj.blurbehind;

/**
 * Stand-in for the BlurBehind library's callback: called once the screen has been taken.
 */
public interface OnBlurCompleteListener {
    void onBlurComplete();
}
