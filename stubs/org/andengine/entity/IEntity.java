// Stand-in for AndEngine's IEntity: what the engine needs of any entity (position, size, scale, rotation, parent, update).
package org.andengine.entity;

public interface IEntity {

    float getX();

    float getY();

    void setPosition(float pX, float pY);

    float getWidth();

    float getHeight();

    float getScaleX();

    float getScaleY();

    float getRotation();

    void setRotation(float pRotation);

    IEntity getParent();

    void setParent(IEntity pParent);

    void onUpdate(float pSecondsElapsed);

    float[] convertLocalToSceneCoordinates(float pX, float pY);

    float[] convertSceneToLocalCoordinates(float pX, float pY);
}
