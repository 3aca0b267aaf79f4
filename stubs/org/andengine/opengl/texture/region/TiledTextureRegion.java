// Stand-in for AndEngine's TiledTextureRegion: a texture region split into columns x rows tiles of equal size.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Divides the given size evenly into tiles and ignores pTexture, unlike AndEngine, whose regions
 * keep their texture.
 */
public class TiledTextureRegion implements ITiledTextureRegion {

    private final float mTileWidth;
    private final float mTileHeight;
    private final int mTileCount;

    public TiledTextureRegion(final ITexture pTexture, final float pWidth, final float pHeight, final int pTileColumns, final int pTileRows) {
        this.mTileWidth = pWidth / pTileColumns;
        this.mTileHeight = pHeight / pTileRows;
        this.mTileCount = pTileColumns * pTileRows;
    }

    @Override
    public float getWidth() {
        return this.mTileWidth;
    }

    @Override
    public float getHeight() {
        return this.mTileHeight;
    }

    @Override
    public int getTileCount() {
        return this.mTileCount;
    }
}
