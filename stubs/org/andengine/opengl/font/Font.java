// Stand-in for AndEngine's Font: a Typeface at a size; text is measured with an android.graphics.Paint
// set to them. load() does nothing, as nothing is drawn.
package org.andengine.opengl.font;

import android.graphics.Paint;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;
import org.andengine.util.color.Color;

public class Font implements IFont {

    private final float mSize;
    private final Paint mPaint = new Paint();

    public Font(final FontManager pFontManager, final ITexture pTexture, final Typeface pTypeface, final float pSize, final boolean pAntiAlias, final Color pColor) {
        this.mSize = pSize;
        this.mPaint.setTypeface(pTypeface);
        this.mPaint.setTextSize(pSize);
        this.mPaint.setAntiAlias(pAntiAlias);
    }

    @Override
    public void load() {
    }

    /** The Paint's line height; its text size where the Paint reports no metrics. */
    @Override
    public float getLineHeight() {
        final Paint.FontMetrics metrics = this.mPaint.getFontMetrics();
        final float lineHeight = metrics.descent - metrics.ascent;
        return lineHeight > 0 ? lineHeight : this.mSize;
    }

    @Override
    public float measureText(final CharSequence pLine) {
        return this.mPaint.measureText(pLine, 0, pLine.length());
    }
}
