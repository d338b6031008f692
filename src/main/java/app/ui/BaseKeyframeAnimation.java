/*
 * Maps the stored progress to a keyframe and a fraction within it, applies that keyframe's
 * interpolator, and asks the subclass for the value. getValue reads progress when it is called, so
 * setProgress must come first. The keyframe list must not be empty, because the fallback reads its
 * first element.
 */
package app.ui;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.List;

/**
 * Animates a value over keyframes: the progress (0 to 1) selects the current keyframe, and subclasses
 * compute the value within it. A value callback, when set, may replace the computed value.
 */
public abstract class BaseKeyframeAnimation<K> implements KeyframeValueCallback<K, K> {
    public final List<? extends Keyframe<K>> keyframes;
    public LottieValueCallback<K> valueCallback;
    public float progress;

    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        this.keyframes = keyframes;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public float getProgress() {
        return progress;
    }

    /** The overall progress of the animation. */
    public float getOverallProgress() {
        return progress;
    }

    public Keyframe<K> getCurrentKeyframe() {
        for (Keyframe<K> keyframe : keyframes) {
            if (keyframe.containsProgress(progress)) {
                return keyframe;
            }
        }
        // When no keyframe contains the progress, a progress before the first keyframe's start
        // picks the first keyframe, and any other progress picks the last.
        return keyframes.get(progress < keyframes.get(0).getStartProgress() ? 0 : keyframes.size() - 1);
    }

    /** How far, from 0 to 1, the progress is through the current keyframe, before its interpolator. */
    public float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        if (keyframe.isStatic()) {
            return 0f;
        }
        // Example: start 0.2, end 0.6 and progress 0.5 give 0.3 / 0.4 = 0.75. The result is not
        // clamped, so a progress outside the keyframe gives a value below 0 or above 1.
        return (progress - keyframe.getStartProgress()) / (keyframe.getEndProgress() - keyframe.getStartProgress());
    }

    public abstract K getValue(Keyframe<K> keyframe, float keyframeProgress);

    @Override
    public K getValue() {
        Keyframe<K> keyframe = getCurrentKeyframe();
        float linear = getInterpolatedCurrentKeyframeProgress();
        // A keyframe with no interpolator is treated as linear.
        float interpolated = keyframe.interpolator == null ? linear : keyframe.interpolator.getInterpolation(linear);
        return getValue(keyframe, interpolated);
    }
}
