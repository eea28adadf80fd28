/*
 * Fades a state's alpha up toward fully opaque by one speed step per refresh, and finishes at 255.
 */
package com.braderex.yunapp.ui.anim;

public class AlphaFadeAnimation implements IAnimation {
    @Override
    public void refresh(AnimationState state) {

        state.setAlpha(addClamped(state.getAlpha(), (int) state.getSpeed()));
    }

    @Override
    public boolean isOver(AnimationState state) {
        return state.getAlpha() == 255;
    }

    /**
     * Caps the sum at 255, so 200 + 100 gives 255 rather than 300.
     */
    private int addClamped(int a, int b) {
        return (a + b < 255 ? a + b : 255);
    }
}
