/*
 * Turns a keyframe and a progress fraction into a float; getFloatValue uses the current keyframe
 * and progress, while getValue answers the base class for any keyframe. Both paths go through
 * computeValue.
 */
package app.ui;

import java.util.List;
import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.Keyframe;

public class FloatKeyframeAnimator extends BaseKeyframeAnimation<Float> {
    public FloatKeyframeAnimator(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    public float getFloatValue() {
        return this.computeValue(this.getCurrentKeyframe(), this.getProgress());
    }

    public float computeValue(Keyframe<Float> keyframe, float keyframeProgress) {
        if (keyframe.startValue != null && keyframe.endValue != null) {
            // A registered value callback is asked first; if it returns null, the result falls
            // back to linear interpolation, e.g. start 2, end 6, progress 0.25 gives 2 + 4 × 0.25
            // = 3.
            if (this.valueCallback != null) {
                Float value = (Float)this.valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, keyframeProgress, this.getInterpolatedCurrentKeyframeProgress(), this.getOverallProgress());
                if (value != null) {
                    return value;
                }
            }

            return MiscUtils.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
        } else {
            // A keyframe missing either endpoint cannot be interpolated, so this throws instead of
            // returning a default.
            throw new IllegalStateException("Missing values for keyframe.");
        }
    }

    @Override
    public Float getValue(Keyframe<Float> keyframe, float keyframeProgress) {
        return this.computeValue(keyframe, keyframeProgress);
    }
}
