// Stand-in for AndEngine's PhysicsConnector: ties an entity to a body; onUpdate (after each physics step) puts the
// entity's centre on the body (32 pixels a metre) and its rotation to the body's angle in degrees.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.util.math.MathUtils;

public class PhysicsConnector implements IUpdateHandler {

    private final IEntity mShape;
    private final Body mBody;
    private final boolean mUpdatePosition;
    private final boolean mUpdateRotation;

    public PhysicsConnector(final IEntity pShape, final Body pBody, final boolean pUpdatePosition, final boolean pUpdateRotation) {
        this.mShape = pShape;
        this.mBody = pBody;
        this.mUpdatePosition = pUpdatePosition;
        this.mUpdateRotation = pUpdateRotation;
    }

    public IEntity getShape() {
        return this.mShape;
    }

    public Body getBody() {
        return this.mBody;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (this.mUpdatePosition) {
            final Vector2 position = this.mBody.getPosition();
            final float ratio = PhysicsWorld.PIXEL_TO_METER_RATIO_DEFAULT;
            this.mShape.setPosition(position.x * ratio - this.mShape.getWidth() / 2, position.y * ratio - this.mShape.getHeight() / 2);
        }
        if (this.mUpdateRotation) {
            this.mShape.setRotation(MathUtils.radToDeg(this.mBody.getAngle()));
        }
    }

    @Override
    public void reset() {
    }
}
