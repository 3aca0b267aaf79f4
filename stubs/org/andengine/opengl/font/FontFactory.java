// Stand-in for AndEngine's FontFactory: makes a Font of a Typeface and size on a texture of the given size.
package org.andengine.opengl.font;

import android.graphics.Typeface;

import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.util.color.Color;

public final class FontFactory {

    private FontFactory() {
    }

    public static Font create(final FontManager pFontManager, final TextureManager pTextureManager, final int pTextureWidth,
            final int pTextureHeight, final Typeface pTypeface, final float pSize) {
        return new Font(pFontManager,
                new BitmapTextureAtlas(pTextureManager, pTextureWidth, pTextureHeight, TextureOptions.BILINEAR), pTypeface, pSize, true, Color.WHITE);
    }
}
