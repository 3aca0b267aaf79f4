// Stand-in for AndEngine's RatioResolutionPolicy: holds the width-to-height ratio the surface keeps.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {

    private final float mRatio;

    public RatioResolutionPolicy(final float pWidthRatio, final float pHeightRatio) {
        this.mRatio = pWidthRatio / pHeightRatio;
    }

    public float getRatio() {
        return this.mRatio;
    }
}
