// Stand-in for AndEngine's SpriteBackground: a sprite shown behind the scene.
package org.andengine.entity.scene.background;

import org.andengine.entity.sprite.Sprite;

public class SpriteBackground implements IBackground {

    private final Sprite mSprite;

    public SpriteBackground(final Sprite pSprite) {
        this.mSprite = pSprite;
    }

    public Sprite getSprite() {
        return this.mSprite;
    }
}
