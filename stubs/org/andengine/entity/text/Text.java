// Stand-in for AndEngine's Text: keeps its text; its size is that of the text in its font (widest line, line count).
package org.andengine.entity.text;

import org.andengine.entity.shape.Shape;
import org.andengine.opengl.font.IFont;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Shape {

    private final IFont mFont;
    private CharSequence mText;

    public Text(final float pX, final float pY, final IFont pFont, final CharSequence pText, final TextOptions pTextOptions, final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.setText(pText);
    }

    public CharSequence getText() {
        return this.mText;
    }

    public void setText(final CharSequence pText) {
        this.mText = pText;
        final String[] lines = pText.toString().split("\n", -1);
        float width = 0;
        for (final String line : lines) {
            width = Math.max(width, this.mFont.measureText(line));
        }
        this.mWidth = width;
        this.mHeight = lines.length * this.mFont.getLineHeight();
    }
}
