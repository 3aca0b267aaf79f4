// Stand-in for AndEngine's TouchOptions: holds whether multi-touch is wanted.
package org.andengine.engine.options;

public class TouchOptions {

    private boolean mNeedsMultiTouch;

    public TouchOptions setNeedsMultiTouch(final boolean pNeedsMultiTouch) {
        this.mNeedsMultiTouch = pNeedsMultiTouch;
        return this;
    }

    public boolean needsMultiTouch() {
        return this.mNeedsMultiTouch;
    }
}
