// Stand-in for AndEngine's TextureOptions: the filtering a texture asks for.
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions BILINEAR = new TextureOptions();

    private TextureOptions() {
    }
}
