// Stand-in for AndEngine's VertexBufferObjectManager: the owner of vertex buffers; nothing is drawn, so it holds nothing.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
