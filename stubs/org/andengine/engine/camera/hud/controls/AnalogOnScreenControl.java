// Stand-in for AndEngine's AnalogOnScreenControl: the analog stick of BaseOnScreenControl, with its listener type.
package org.andengine.engine.camera.hud.controls;

import org.andengine.engine.camera.Camera;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class AnalogOnScreenControl extends BaseOnScreenControl {

    public AnalogOnScreenControl(final float pX, final float pY, final Camera pCamera, final ITextureRegion pControlBaseTextureRegion,
            final ITextureRegion pControlKnobTextureRegion, final float pTimeBetweenUpdates,
            final VertexBufferObjectManager pVertexBufferObjectManager, final IAnalogOnScreenControlListener pAnalogOnScreenControlListener) {
        super(pX, pY, pCamera, pControlBaseTextureRegion, pControlKnobTextureRegion, pTimeBetweenUpdates, pVertexBufferObjectManager,
                pAnalogOnScreenControlListener);
    }

    public interface IAnalogOnScreenControlListener extends IOnScreenControlListener {

        /**
         * Nothing in this stub ever calls onControlClick, while AndEngine's analog control can
         * report a tap on the control.
         */
        void onControlClick(AnalogOnScreenControl pAnalogOnScreenControl);
    }
}
