// Stand-in for AndEngine's RatioResolutionPolicy: nothing is rendered, so the ratio is not applied; touches are
// scaled from the view to the camera on each axis.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
    }
}
