// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions the size of an image asset under
// the base path (read from the asset's header; a missing or unreadable asset fails here, as on a device).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

import java.io.IOException;
import java.io.InputStream;

public final class BitmapTextureAtlasTextureRegionFactory {

    private static String sAssetBasePath = "";

    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static void setAssetBasePath(final String pAssetBasePath) {
        if (!pAssetBasePath.isEmpty() && !pAssetBasePath.endsWith("/")) {
            // This stub throws IllegalArgumentException for a path without a trailing '/', whereas
            // AndEngine throws IllegalStateException.
            throw new IllegalArgumentException("pAssetBasePath must end with '/' or be empty.");
        }
        sAssetBasePath = pAssetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas pBitmapTextureAtlas, final Context pContext,
            final String pAssetPath, final int pTextureX, final int pTextureY) {
        final BitmapFactory.Options size = readSize(pContext, pAssetPath);
        return new TextureRegion(pBitmapTextureAtlas, pTextureX, pTextureY, size.outWidth, size.outHeight);
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas pBuildableBitmapTextureAtlas, final Context pContext,
            final String pAssetPath, final int pTileColumns, final int pTileRows) {
        final BitmapFactory.Options size = readSize(pContext, pAssetPath);
        return new TiledTextureRegion(pBuildableBitmapTextureAtlas, size.outWidth, size.outHeight, pTileColumns, pTileRows);
    }

    private static BitmapFactory.Options readSize(final Context pContext, final String pAssetPath) {
        final String path = sAssetBasePath + pAssetPath;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = pContext.getAssets().open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (final IOException e) {
            throw new IllegalArgumentException("Failed loading bitmap asset: " + path, e);
        }
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            throw new IllegalArgumentException("Not a readable image: " + path);
        }
        return options;
    }
}
