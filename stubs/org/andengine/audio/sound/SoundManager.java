// Stand-in for AndEngine's SoundManager: the engine's owner of sounds; nothing is played, so it holds nothing.
package org.andengine.audio.sound;

public class SoundManager {
}
