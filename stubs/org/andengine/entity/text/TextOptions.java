// Stand-in for AndEngine's TextOptions: nothing is drawn, so the alignment of a Text's lines is not used.
package org.andengine.entity.text;

import org.andengine.util.HorizontalAlign;

public class TextOptions {

    public TextOptions(final HorizontalAlign pHorizontalAlign) {
    }
}
