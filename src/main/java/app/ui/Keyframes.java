/*
 * Passes the keyframe list straight to Lottie's AnimatableIntegerValue constructor and adds no
 * behaviour of its own.
 */
package app.ui;

import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** An animated whole number: Lottie's {@link AnimatableIntegerValue}. */
public class Keyframes extends AnimatableIntegerValue {
    public Keyframes(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }
}
