// Stand-in for AndEngine's SimpleBaseGameActivity: an Activity that, in onCreate, asks for the engine options, makes
// the Engine with their camera, calls onSetContentView(), onCreateResources() and onCreateScene(), sets the scene on
// the engine, marks the game loaded, calls onGameCreated() and starts the engine. onPause stops the engine,
// onResume starts it again once the game is loaded, onDestroy stops it.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.IRendererListener;
import org.andengine.opengl.view.RenderSurfaceView;

public abstract class SimpleBaseGameActivity extends Activity implements IRendererListener {

    protected Engine mEngine;
    protected RenderSurfaceView mRenderSurfaceView;
    private boolean mGameLoaded;

    public abstract EngineOptions onCreateEngineOptions();

    public abstract void onCreateResources();

    public abstract Scene onCreateScene();

    @Override
    protected void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        this.mEngine = new Engine(this.onCreateEngineOptions());
        this.onSetContentView();
        this.onCreateResources();
        this.mEngine.setScene(this.onCreateScene());
        this.mGameLoaded = true;
        this.onGameCreated();
        this.mEngine.start();
    }

    /** Shows a RenderSurfaceView bound to the engine; the game overrides it with its own layout. */
    protected void onSetContentView() {
        this.mRenderSurfaceView = new RenderSurfaceView(this);
        this.mRenderSurfaceView.setRenderer(this.mEngine, this);
        this.setContentView(this.mRenderSurfaceView);
    }

    public void onGameCreated() {
    }

    public boolean isGameLoaded() {
        return this.mGameLoaded;
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    public TextureManager getTextureManager() {
        return this.mEngine.getTextureManager();
    }

    public FontManager getFontManager() {
        return this.mEngine.getFontManager();
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return this.mEngine.getVertexBufferObjectManager();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.mGameLoaded && !this.mEngine.isRunning()) {
            this.mEngine.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (this.mEngine != null) {
            this.mEngine.stop();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mEngine != null) {
            this.mEngine.stop();
        }
    }
}
