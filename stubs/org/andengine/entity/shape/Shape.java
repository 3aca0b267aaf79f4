// Stand-in for AndEngine's Shape: a rectangular entity (position, size, scale, rotation) that can be hit-tested,
// touched (onAreaTouched, false unless overridden) and tested for overlap with another shape.
package org.andengine.entity.shape;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;

public abstract class Shape extends Entity implements IShape {

    public Shape(final float pX, final float pY, final float pWidth, final float pHeight) {
        super(pX, pY, pWidth, pHeight);
    }

    /** Nothing is drawn, so blending is not kept. */
    public void setBlendFunction(final int pSourceBlendFunction, final int pDestinationBlendFunction) {
    }

    @Override
    public boolean contains(final float pX, final float pY) {
        final float[] local = this.convertSceneToLocalCoordinates(pX, pY);
        return local[0] >= 0 && local[1] >= 0 && local[0] <= this.mWidth && local[1] <= this.mHeight;
    }

    @Override
    public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
        return false;
    }

    @Override
    public float[] getSceneVertices() {
        final float[] vertices = new float[8];
        final float[][] corners = {{0, 0}, {this.mWidth, 0}, {this.mWidth, this.mHeight}, {0, this.mHeight}};
        for (int i = 0; i < 4; i++) {
            final float[] corner = this.convertLocalToSceneCoordinates(corners[i][0], corners[i][1]);
            vertices[2 * i] = corner[0];
            vertices[2 * i + 1] = corner[1];
        }
        return vertices;
    }

    /** Two outlines overlap when their edges cross or one lies inside the other. */
    @Override
    public boolean collidesWith(final IShape pOtherShape) {
        final float[] a = this.getSceneVertices();
        final float[] b = pOtherShape.getSceneVertices();
        final int n = a.length / 2;
        final int m = b.length / 2;
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < m; j++) {
                if (segmentsIntersect(a[2 * i], a[2 * i + 1], a[2 * ((i + 1) % n)], a[2 * ((i + 1) % n) + 1],
                        b[2 * j], b[2 * j + 1], b[2 * ((j + 1) % m)], b[2 * ((j + 1) % m) + 1])) {
                    return true;
                }
            }
        }
        return insideConvex(a[0], a[1], b) || insideConvex(b[0], b[1], a);
    }

    private static float cross(final float pAx, final float pAy, final float pBx, final float pBy, final float pCx, final float pCy) {
        return (pBx - pAx) * (pCy - pAy) - (pBy - pAy) * (pCx - pAx);
    }

    private static boolean between(final float pA, final float pB, final float pValue) {
        return Math.min(pA, pB) <= pValue && pValue <= Math.max(pA, pB);
    }

    private static boolean segmentsIntersect(final float pX1, final float pY1, final float pX2, final float pY2,
            final float pX3, final float pY3, final float pX4, final float pY4) {
        final float d1 = cross(pX3, pY3, pX4, pY4, pX1, pY1);
        final float d2 = cross(pX3, pY3, pX4, pY4, pX2, pY2);
        final float d3 = cross(pX1, pY1, pX2, pY2, pX3, pY3);
        final float d4 = cross(pX1, pY1, pX2, pY2, pX4, pY4);
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) {
            return true;
        }
        return (d1 == 0 && between(pX3, pX4, pX1) && between(pY3, pY4, pY1))
                || (d2 == 0 && between(pX3, pX4, pX2) && between(pY3, pY4, pY2))
                || (d3 == 0 && between(pX1, pX2, pX3) && between(pY1, pY2, pY3))
                || (d4 == 0 && between(pX1, pX2, pX4) && between(pY1, pY2, pY4));
    }

    private static boolean insideConvex(final float pX, final float pY, final float[] pPolygon) {
        final int n = pPolygon.length / 2;
        if (n < 3) {
            return false;
        }
        boolean positive = false;
        boolean negative = false;
        for (int i = 0; i < n; i++) {
            final int j = (i + 1) % n;
            final float side = cross(pPolygon[2 * i], pPolygon[2 * i + 1], pPolygon[2 * j], pPolygon[2 * j + 1], pX, pY);
            positive |= side > 0;
            negative |= side < 0;
        }
        return !(positive && negative);
    }
}
