// Stand-in for AndEngine's RenderSurfaceView: a plain android.view.View (nothing is rendered) that hands its touches
// to the engine given in setRenderer.
package org.andengine.opengl.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.Engine;

public class RenderSurfaceView extends View {

    private Engine mEngine;

    public RenderSurfaceView(final Context pContext) {
        super(pContext);
    }

    public void setRenderer(final Engine pEngine, final IRendererListener pRendererListener) {
        this.mEngine = pEngine;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent pEvent) {
        return this.mEngine != null ? this.mEngine.onTouch(this, pEvent) : super.onTouchEvent(pEvent);
    }
}
