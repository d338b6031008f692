package app.ui;

import java.util.List;

public class FloatAnimation extends BaseFloatAnimation<Float, Float> {
    public FloatAnimation() {
        super(0.0F);
    }

    public FloatAnimation(List<Keyframe<Float>> keyframes) {
        super(keyframes);
    }

    @Override
    public KeyframeValueCallback<Float, Float> createKeyframeAnimator() {
        return new FloatKeyframeAnimator(this.keyframes);
    }
}
