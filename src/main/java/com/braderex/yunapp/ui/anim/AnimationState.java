/*
 * Holds the mutable position, target, speed and alpha that an IAnimation reads and writes on each
 * refresh. The caller attaches an animation with setAnimation, calls animate once per frame to
 * advance the state, and polls isFinished to learn when to stop. The same state can be driven by a
 * move or a fade, since both read only these fields.
 */
package com.braderex.yunapp.ui.anim;

public class AnimationState {
    public static final int MODE_NONE = 0;
    public static final int MODE_ONCE = 1;
    public static final int MODE_INFINITE = -1;

    private IAnimation animation;
    private float targetX;
    private float targetY;
    private float currentX;
    private float currentY;
    /**
     * Step per refresh: MoveAnimation shifts each axis by up to 100 units, and AlphaFadeAnimation
     * adds 100 (truncated to int) to alpha.
     */
    private float speed = 100f;
    /**
     * Starts fully opaque, so a fade reports finished at once unless alpha is lowered first.
     */
    private int alpha = 255;

    public AnimationState(float targetX, float targetY, float currentX, float currentY) {
        this.targetX = targetX;
        this.targetY = targetY;
        this.currentX = currentX;
        this.currentY = currentY;
    }

    /**
     * Does nothing while no animation is attached.
     */
    public void animate() {
        if (animation != null) {
            animation.refresh(this);
        }
    }

    /**
     * Needs setAnimation first, because it calls the attached animation directly.
     */
    public boolean isFinished() {
        return animation.isOver(this);
    }

    public void setAnimation(IAnimation animation) {
        this.animation = animation;
    }

    public float getTargetX() {
        return targetX;
    }

    public void setTargetX(float targetX) {
        this.targetX = targetX;
    }

    public float getTargetY() {
        return targetY;
    }

    public void setTargetY(float targetY) {
        this.targetY = targetY;
    }

    public float getCurrentX() {
        return currentX;
    }

    public void setCurrentX(float currentX) {
        this.currentX = currentX;
    }

    public float getCurrentY() {
        return currentY;
    }

    public void setCurrentY(float currentY) {
        this.currentY = currentY;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public int getAlpha() {
        return alpha;
    }

    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }
}
