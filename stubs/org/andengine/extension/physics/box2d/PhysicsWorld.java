// Stand-in for AndEngine's PhysicsWorld: wraps a libGDX Box2D World (32 pixels a metre). Each update steps the world
// by the seconds elapsed; after each step every registered PhysicsConnector moves its entity to its body.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Box2D;
import com.badlogic.gdx.physics.box2d.World;

import org.andengine.engine.handler.IUpdateHandler;

import java.util.ArrayList;

public class PhysicsWorld implements IUpdateHandler {

    public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32;

    static {
        Box2D.init();
    }

    private final World mWorld;
    private final int mVelocityIterations;
    private final int mPositionIterations;
    private final PhysicsConnectorManager mPhysicsConnectorManager = new PhysicsConnectorManager();

    public PhysicsWorld(final Vector2 pGravity, final boolean pAllowSleep, final int pVelocityIterations, final int pPositionIterations) {
        this.mWorld = new World(pGravity, pAllowSleep);
        this.mVelocityIterations = pVelocityIterations;
        this.mPositionIterations = pPositionIterations;
    }

    public PhysicsConnectorManager getPhysicsConnectorManager() {
        return this.mPhysicsConnectorManager;
    }

    public void registerPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        this.mPhysicsConnectorManager.add(pPhysicsConnector);
    }

    public void unregisterPhysicsConnector(final PhysicsConnector pPhysicsConnector) {
        this.mPhysicsConnectorManager.remove(pPhysicsConnector);
    }

    public Body createBody(final BodyDef pBodyDef) {
        return this.mWorld.createBody(pBodyDef);
    }

    public void destroyBody(final Body pBody) {
        this.mWorld.destroyBody(pBody);
    }

    public void setGravity(final Vector2 pGravity) {
        this.mWorld.setGravity(pGravity);
    }

    public void clearForces() {
        this.mWorld.clearForces();
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        this.step(pSecondsElapsed);
    }

    @Override
    public void reset() {
    }

    /** Steps the world once, then updates the connectors (those unregistered meanwhile are skipped). */
    protected void step(final float pSeconds) {
        this.mWorld.step(pSeconds, this.mVelocityIterations, this.mPositionIterations);
        for (final PhysicsConnector physicsConnector : new ArrayList<>(this.mPhysicsConnectorManager)) {
            if (this.mPhysicsConnectorManager.contains(physicsConnector)) {
                physicsConnector.onUpdate(pSeconds);
            }
        }
    }
}
