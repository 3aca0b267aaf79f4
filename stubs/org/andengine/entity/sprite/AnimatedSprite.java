// Stand-in for AndEngine's AnimatedSprite: a Sprite of one tile of a tiled region, keeping the tile it shows.
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnimatedSprite extends Sprite {

    private final ITiledTextureRegion mTiledTextureRegion;
    private int mCurrentTileIndex;

    public AnimatedSprite(final float pX, final float pY, final ITiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
        this.mTiledTextureRegion = pTiledTextureRegion;
    }

    public int getCurrentTileIndex() {
        return this.mCurrentTileIndex;
    }

    /** Shows the given tile (no animation runs here). */
    public void stopAnimation(final int pTileIndex) {
        if (pTileIndex < 0 || pTileIndex >= this.mTiledTextureRegion.getTileCount()) {
            throw new IndexOutOfBoundsException("Tile " + pTileIndex + " of " + this.mTiledTextureRegion.getTileCount());
        }
        this.mCurrentTileIndex = pTileIndex;
    }
}
