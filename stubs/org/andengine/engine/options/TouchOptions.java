// Stand-in for AndEngine's TouchOptions: the engine takes every pointer, so the setting changes nothing.
package org.andengine.engine.options;

public class TouchOptions {

    public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        return this;
    }
}
