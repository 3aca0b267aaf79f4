// Stand-in for AndEngine's Sound: plays nothing, but keeps whether it was started, its volume and looping.
package org.andengine.audio.sound;

public class Sound {

    private final SoundManager mSoundManager;
    private boolean mPlaying;
    private boolean mLooping;
    private float mVolume = 1;

    public Sound(final SoundManager pSoundManager) {
        this.mSoundManager = pSoundManager;
    }

    public void play() {
        this.mPlaying = true;
    }

    public void stop() {
        this.mPlaying = false;
    }

    /** True from play() until stop(); no sound ever ends by itself here. */
    public boolean isPlaying() {
        return this.mPlaying;
    }

    public void setLooping(final boolean pLooping) {
        this.mLooping = pLooping;
    }

    public boolean isLooping() {
        return this.mLooping;
    }

    public void setVolume(final float pVolume) {
        this.mVolume = pVolume;
    }

    public float getVolume() {
        return this.mVolume;
    }
}
