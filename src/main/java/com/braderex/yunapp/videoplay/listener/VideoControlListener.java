package com.braderex.yunapp.videoplay.listener;

/**
 * What the player's controls hand on to its screen: a retry after an error (with the position to
 * resume at, in ms), the back control and the full-screen control.
 */
public interface VideoControlListener {

    void onRetry(int position);

    void onBack();

    void onFullScreen();
}
