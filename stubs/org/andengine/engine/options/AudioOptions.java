// Stand-in for AndEngine's AudioOptions: holds whether sound and music are wanted.
package org.andengine.engine.options;

public class AudioOptions {

    private boolean mNeedsSound;
    private boolean mNeedsMusic;

    public AudioOptions setNeedsSound(final boolean pNeedsSound) {
        this.mNeedsSound = pNeedsSound;
        return this;
    }

    public AudioOptions setNeedsMusic(final boolean pNeedsMusic) {
        this.mNeedsMusic = pNeedsMusic;
        return this;
    }

    public boolean needsSound() {
        return this.mNeedsSound;
    }

    public boolean needsMusic() {
        return this.mNeedsMusic;
    }
}
