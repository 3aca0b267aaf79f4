// Stand-in for AndEngine's FontManager: the owner of fonts; nothing is drawn, so it holds nothing.
package org.andengine.opengl.font;

public class FontManager {
}
