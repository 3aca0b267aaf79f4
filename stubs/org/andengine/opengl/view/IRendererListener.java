// Stand-in for AndEngine's IRendererListener: what a RenderSurfaceView reports its surface to; nothing is rendered,
// so it only marks the type (the game activity is one).
package org.andengine.opengl.view;

public interface IRendererListener {
}
