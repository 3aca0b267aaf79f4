// Stand-in for AndEngine's ITextureAtlasBuilder: lays out sources of type S on atlases of type A; its exception is
// what building an atlas may throw.
package org.andengine.opengl.texture.atlas.buildable.builder;

public interface ITextureAtlasBuilder<S, A> {

    class TextureAtlasBuilderException extends Exception {

        private static final long serialVersionUID = 1L;

        public TextureAtlasBuilderException(final String pMessage) {
            super(pMessage);
        }
    }
}
