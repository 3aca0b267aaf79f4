// Stand-in for AndEngine's SpriteBackground: a sprite shown behind the scene; nothing is drawn, so it is not kept.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {

    public SpriteBackground(final Sprite pSprite) {
    }
}
