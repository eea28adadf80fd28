/*
 * Defines the step-and-finish contract that AnimationState drives each frame.
 */
package com.braderex.yunapp.ui.anim;

public interface IAnimation {
    void refresh(AnimationState state);
    boolean isOver(AnimationState state);
}
