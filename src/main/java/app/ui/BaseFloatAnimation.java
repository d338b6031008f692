/*
 * Holds the keyframes of one animatable value and reports it as static when there are no keyframes
 * or a single non-animating one. Subclasses build the animator that turns the keyframes into
 * output values.
 */
package app.ui;

import com.airbnb.lottie.value.Keyframe;

import java.util.Collections;
import java.util.List;

/** An animatable value given by keyframes of type V, animated to values of type O. */
public abstract class BaseFloatAnimation<V, O> {
    public final List<Keyframe<V>> keyframes;

    public BaseFloatAnimation(V value) {
        this(Collections.singletonList(new Keyframe<>(value)));
    }

    public BaseFloatAnimation(List<Keyframe<V>> keyframes) {
        this.keyframes = keyframes;
    }

    public boolean isStatic() {
        return keyframes.isEmpty() || (keyframes.size() == 1 && keyframes.get(0).isStatic());
    }

    public abstract KeyframeValueCallback<V, O> createKeyframeAnimator();
}
