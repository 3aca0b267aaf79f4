// Stand-in for AndEngine's ITiledTextureRegion: a texture region split into tiles; its size is one tile's.
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

    int getTileCount();
}
