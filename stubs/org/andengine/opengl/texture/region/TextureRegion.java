// Stand-in for AndEngine's TextureRegion: the part of a texture at a position; as nothing is drawn, only its size is
// kept.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {

    private final float mWidth;
    private final float mHeight;

    public TextureRegion(final ITexture pTexture, final float pX, final float pY, final float pWidth, final float pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    @Override
    public float getWidth() {
        return this.mWidth;
    }

    @Override
    public float getHeight() {
        return this.mHeight;
    }
}
