// Stand-in for AndEngine's Background: a plain colour behind the scene.
package org.andengine.entity.scene.background;

import org.andengine.util.color.Color;

public class Background implements IBackground {

    private final Color mColor;

    public Background(final float pRed, final float pGreen, final float pBlue) {
        this(pRed, pGreen, pBlue, 1);
    }

    public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
        this.mColor = new Color(pRed, pGreen, pBlue, pAlpha);
    }

    public Color getColor() {
        return this.mColor;
    }
}
