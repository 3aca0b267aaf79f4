// Stand-in for AndEngine's Entity: position, size, scale and rotation (both about the centre), colour, visibility,
// parent and children, and update handlers run on each update unless the entity ignores updates.
package org.andengine.entity;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.util.color.Color;

import java.util.ArrayList;
import java.util.List;

public class Entity implements IEntity {

    protected float mX;
    protected float mY;
    protected float mWidth;
    protected float mHeight;
    private float mScaleX = 1;
    private float mScaleY = 1;
    private float mRotation;
    private float mRed = 1;
    private float mGreen = 1;
    private float mBlue = 1;
    private float mAlpha = 1;
    private boolean mVisible = true;
    private boolean mIgnoreUpdate;
    private IEntity mParent;
    private final List<IEntity> mChildren = new ArrayList<>();
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();

    public Entity() {
    }

    public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mX = pX;
        this.mY = pY;
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getX() {
        return this.mX;
    }

    @Override
    public float getY() {
        return this.mY;
    }

    public void setX(final float pX) {
        this.mX = pX;
    }

    public void setY(final float pY) {
        this.mY = pY;
    }

    @Override
    public void setPosition(final float pX, final float pY) {
        this.mX = pX;
        this.mY = pY;
    }

    public void setPosition(final IEntity pOtherEntity) {
        this.setPosition(pOtherEntity.getX(), pOtherEntity.getY());
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }

    @Override
    public float getScaleX() {
        return this.mScaleX;
    }

    @Override
    public float getScaleY() {
        return this.mScaleY;
    }

    public void setScale(final float pScale) {
        this.mScaleX = pScale;
        this.mScaleY = pScale;
    }

    public void setScaleX(final float pScaleX) {
        this.mScaleX = pScaleX;
    }

    public void setScaleY(final float pScaleY) {
        this.mScaleY = pScaleY;
    }

    @Override
    public float getRotation() {
        return this.mRotation;
    }

    @Override
    public void setRotation(final float pRotation) {
        this.mRotation = pRotation;
    }

    /**
     * Builds a new Color on each call, so changing it leaves the entity as it was; AndEngine
     * returns the entity's own Color.
     */
    public Color getColor() {
        return new Color(this.mRed, this.mGreen, this.mBlue, this.mAlpha);
    }

    public void setColor(final Color pColor) {
        this.setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue(), pColor.getAlpha());
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue) {
        this.setColor(pRed, pGreen, pBlue, this.mAlpha);
    }

    public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.mRed = pRed;
        this.mGreen = pGreen;
        this.mBlue = pBlue;
        this.mAlpha = pAlpha;
    }

    public float getAlpha() {
        return this.mAlpha;
    }

    public void setAlpha(final float pAlpha) {
        this.mAlpha = pAlpha;
    }

    public boolean isVisible() {
        return this.mVisible;
    }

    public void setVisible(final boolean pVisible) {
        this.mVisible = pVisible;
    }

    @Override
    public IEntity getParent() {
        return this.mParent;
    }

    @Override
    public void setParent(final IEntity pParent) {
        this.mParent = pParent;
    }

    public void attachChild(final IEntity pEntity) {
        if (pEntity.getParent() != null) {
            throw new IllegalStateException("pEntity already has a parent: " + pEntity.getParent() + ". New parent: " + this);
        }
        this.mChildren.add(pEntity);
        pEntity.setParent(this);
    }

    public boolean detachChild(final IEntity pEntity) {
        if (!this.mChildren.remove(pEntity)) {
            return false;
        }
        pEntity.setParent(null);
        return true;
    }

    public int getChildCount() {
        return this.mChildren.size();
    }

    public IEntity getChildByIndex(final int pIndex) {
        return this.mChildren.get(pIndex);
    }

    public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
        this.mUpdateHandlers.add(pUpdateHandler);
    }

    public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
        return this.mUpdateHandlers.remove(pUpdateHandler);
    }

    public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
        this.mIgnoreUpdate = pIgnoreUpdate;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        if (!this.mIgnoreUpdate) {
            this.onManagedUpdate(pSecondsElapsed);
        }
    }

    /** Runs the update handlers, then the children; ones removed during the update are skipped. */
    protected void onManagedUpdate(final float pSecondsElapsed) {
        if (!this.mUpdateHandlers.isEmpty()) {
            for (final IUpdateHandler updateHandler : new ArrayList<>(this.mUpdateHandlers)) {
                if (this.mUpdateHandlers.contains(updateHandler)) {
                    updateHandler.onUpdate(pSecondsElapsed);
                }
            }
        }
        if (!this.mChildren.isEmpty()) {
            for (final IEntity child : new ArrayList<>(this.mChildren)) {
                if (child.getParent() == this) {
                    child.onUpdate(pSecondsElapsed);
                }
            }
        }
    }

    @Override
    public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
        final float[] inParent = this.convertLocalToParentCoordinates(pX, pY);
        return this.mParent == null ? inParent : this.mParent.convertLocalToSceneCoordinates(inParent[0], inParent[1]);
    }

    @Override
    public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
        final float[] inParent = this.mParent == null ? new float[] {pX, pY} : this.mParent.convertSceneToLocalCoordinates(pX, pY);
        return this.convertParentToLocalCoordinates(inParent[0], inParent[1]);
    }

    private float[] convertLocalToParentCoordinates(final float pX, final float pY) {
        final float centerX = this.mWidth / 2;
        final float centerY = this.mHeight / 2;
        final float dx = (pX - centerX) * this.mScaleX;
        final float dy = (pY - centerY) * this.mScaleY;
        final double rotation = Math.toRadians(this.mRotation);
        final float cos = (float) Math.cos(rotation);
        final float sin = (float) Math.sin(rotation);
        return new float[] {this.mX + centerX + dx * cos - dy * sin, this.mY + centerY + dx * sin + dy * cos};
    }

    private float[] convertParentToLocalCoordinates(final float pX, final float pY) {
        final float centerX = this.mWidth / 2;
        final float centerY = this.mHeight / 2;
        final float dx = pX - this.mX - centerX;
        final float dy = pY - this.mY - centerY;
        final double rotation = Math.toRadians(this.mRotation);
        final float cos = (float) Math.cos(rotation);
        final float sin = (float) Math.sin(rotation);
        return new float[] {centerX + (dx * cos + dy * sin) / this.mScaleX, centerY + (-dx * sin + dy * cos) / this.mScaleY};
    }
}
