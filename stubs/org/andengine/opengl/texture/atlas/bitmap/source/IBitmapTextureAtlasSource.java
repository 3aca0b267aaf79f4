// Stand-in for AndEngine's IBitmapTextureAtlasSource: the kind of source a bitmap atlas builder lays out.
package org.andengine.opengl.texture.atlas.bitmap.source;

public interface IBitmapTextureAtlasSource {
}
