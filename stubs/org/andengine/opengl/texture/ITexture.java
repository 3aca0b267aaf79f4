// Stand-in for AndEngine's ITexture: a texture of a given size; load() does nothing, as nothing is drawn.
package org.andengine.opengl.texture;

public interface ITexture {

    int getWidth();

    int getHeight();

    void load();
}
