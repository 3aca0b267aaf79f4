// Stand-in for AndEngine's AudioOptions: no sound device here, so the settings change nothing.
package org.andengine.engine.options;

public class AudioOptions {

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        return this;
    }

    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
        return this;
    }
}
