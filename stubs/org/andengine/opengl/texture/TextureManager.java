// Stand-in for AndEngine's TextureManager: the owner of textures; nothing is loaded to a GPU, so it holds nothing.
package org.andengine.opengl.texture;

public class TextureManager {
}
