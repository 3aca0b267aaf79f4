// Stand-in for AndEngine's Line: a segment from (x1, y1) to (x2, y2) in its parent's coordinates; it collides with
// shapes it crosses or lies in, and is never hit by a touch.
package org.andengine.entity.primitive;

import org.andengine.entity.IEntity;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Shape {

    private final float mX2;
    private final float mY2;

    public Line(final float pX1, final float pY1, final float pX2, final float pY2, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX1, pY1, 0, 0);
        this.mX2 = pX2;
        this.mY2 = pY2;
    }

    public float getX1() {
        return this.mX;
    }

    public float getY1() {
        return this.mY;
    }

    public float getX2() {
        return this.mX2;
    }

    public float getY2() {
        return this.mY2;
    }

    public void setLineWidth(final float pLineWidth) {
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        return false;
    }

    @Override
    public float[] getSceneVertices() {
        final IEntity parent = this.getParent();
        if (parent == null) {
            return new float[] {this.mX, this.mY, this.mX2, this.mY2};
        }
        final float[] first = parent.convertLocalToSceneCoordinates(this.mX, this.mY);
        final float[] second = parent.convertLocalToSceneCoordinates(this.mX2, this.mY2);
        return new float[] {first[0], first[1], second[0], second[1]};
    }
}
