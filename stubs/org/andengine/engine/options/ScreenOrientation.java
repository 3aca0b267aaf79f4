// Stand-in for AndEngine's ScreenOrientation: the orientation asked for in the EngineOptions.
package org.andengine.engine.options;

public enum ScreenOrientation {
    LANDSCAPE_FIXED,
    PORTRAIT_FIXED
}
