/*
 * Passes its gradient keyframes straight to Lottie's animatable gradient value and adds no
 * behaviour of its own under this name.
 */
package app.ui;

import com.airbnb.lottie.model.animatable.AnimatableGradientColorValue;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** Animated gradient colours: Lottie's {@link AnimatableGradientColorValue}. */
public class FillStyle extends AnimatableGradientColorValue {
    public FillStyle(List<Keyframe<GradientColor>> keyframes) {
        super(keyframes);
    }
}
