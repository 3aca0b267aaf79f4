// Stand-in for AndEngine's FixedStepPhysicsWorld: a PhysicsWorld that steps in fixed steps of 1 / stepsPerSecond
// seconds, as many as the time elapsed holds (at most maxStepsPerUpdate per update), keeping the remainder.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

    private final float mStepLength;
    private final int mMaximumStepsPerUpdate;
    private float mSecondsElapsedAccumulator;

    public FixedStepPhysicsWorld(final int pStepsPerSecond, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
        this(pStepsPerSecond, Integer.MAX_VALUE, pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
    }

    public FixedStepPhysicsWorld(final int pStepsPerSecond, final int pMaximumStepsPerUpdate, final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
        super(pGravity, pAllowSleep, pVelocityIterations, pPositionIterations);
        this.mStepLength = 1f / pStepsPerSecond;
        this.mMaximumStepsPerUpdate = pMaximumStepsPerUpdate;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.mSecondsElapsedAccumulator += pSecondsElapsed;
        int steps = 0;
        // Here connectors move after each step, so an update too short for a step moves no entity;
        // AndEngine instead updates its connectors once after this loop, whether or not it
        // stepped.
        while (this.mSecondsElapsedAccumulator >= this.mStepLength && steps < this.mMaximumStepsPerUpdate) {
            this.step(this.mStepLength);
            this.mSecondsElapsedAccumulator -= this.mStepLength;
            steps++;
        }
    }

    @Override
    public void reset() {
        this.mSecondsElapsedAccumulator = 0;
    }
}
