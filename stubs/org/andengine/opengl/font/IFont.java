// Stand-in for AndEngine's IFont: a font a Text is set in, measuring its lines.
package org.andengine.opengl.font;

public interface IFont {

    void load();

    float getLineHeight();

    float measureText(CharSequence pLine);
}
