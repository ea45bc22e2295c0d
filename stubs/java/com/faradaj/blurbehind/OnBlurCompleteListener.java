package com.faradaj.blurbehind;

/**
 * Stand-in for the BlurBehind library's callback, under the short name the app uses: called once
 * the screen has been taken.
 */
public interface b {
    void a();
}
