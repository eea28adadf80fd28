/*
 * Moves the state's current point toward its target along each axis by one speed step per refresh.
 * It finishes only when both coordinates equal the target exactly.
 */
package com.braderex.yunapp.ui.anim;

public class MoveAnimation implements IAnimation {
    @Override
    public void refresh(AnimationState state) {
        state.setCurrentX(stepTowards(state.getCurrentX(), state.getTargetX(),
                state.getSpeed()));
        state.setCurrentY(stepTowards(state.getCurrentY(), state.getTargetY(),
                state.getSpeed()));
    }

    @Override
    public boolean isOver(AnimationState state) {
        return state.getCurrentX() == state.getTargetX()
                && state.getCurrentY() == state.getTargetY();
    }

    /**
     * Steps toward the target, then snaps to it once it is closer than one step. Example with step
     * 100 from 0 to 250: 100, then 200, then 250, because the remaining gap of 50 is less than
     * 100.
     */
    private float stepTowards(float current, float target, float step) {
        if (current < target) {
            current += step;
        } else if (current > target) {
            current -= step;
        }
        return (Math.abs(target - current) < step) ? target : current;
    }
}
