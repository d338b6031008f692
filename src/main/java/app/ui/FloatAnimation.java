/*
 * A float animation whose keyframe animator is a FloatKeyframeAnimator built over this object's
 * own keyframes.
 */
package app.ui;

import java.util.List;
import com.airbnb.lottie.value.Keyframe;

public class FloatAnimation extends BaseFloatAnimation<Float, Float> {
    public FloatAnimation() {
        // Hands the base class the single float 0 rather than a keyframe list.
        super(0.0F);
    }

    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeValueCallback<Float, Float> createKeyframeAnimator() {
        // Each call builds a new animator over the same keyframes field.
        return new FloatKeyframeAnimator(this.keyframes);
    }
}
