// Stand-in for AndEngine's ITexture: a texture that regions and fonts are drawn from; load() does nothing, as nothing
// is drawn.
package org.andengine.opengl.texture;

public interface ITexture {

    void load();
}
