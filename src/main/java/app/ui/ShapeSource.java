/*
 * Adds nothing to the library class: the keyframes, each holding a point, go straight to the
 * superclass constructor.
 */
package app.ui;

import android.graphics.PointF;

import com.airbnb.lottie.model.animatable.AnimatablePointValue;
import com.airbnb.lottie.value.Keyframe;

import java.util.List;

/** An animated point: Lottie's {@link AnimatablePointValue}. */
public class ShapeSource extends AnimatablePointValue {
    public ShapeSource(List<Keyframe<PointF>> keyframes) {
        super(keyframes);
    }
}
