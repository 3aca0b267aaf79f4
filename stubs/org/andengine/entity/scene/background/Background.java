// Stand-in for AndEngine's Background: a plain colour behind the scene; nothing is drawn, so it is not kept.
package org.andengine.entity.scene.background;

public class Background implements IBackground {

    public Background(final float pRed, final float pGreen, final float pBlue) {
    }

    public Background(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
    }
}
