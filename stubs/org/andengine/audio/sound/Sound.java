// Stand-in for AndEngine's Sound: no sound device here, so it plays nothing and keeps nothing.
package org.andengine.audio.sound;

public class Sound {

    public Sound(final SoundManager pSoundManager) {
    }

    public void play() {
    }

    public void stop() {
    }

    public void setLooping(final boolean pLooping) {
    }

    public void setVolume(final float pVolume) {
    }
}
