/*
 * Abstract contract for shared-element transitions between Android views. Subclasses receive
 * element names and views at setup, mapping, rejection, arrival and start. They also capture a
 * snapshot as a Parcelable and rebuild a snapshot view from it. Callback is an empty interface
 * that is passed into onSetupTransition.
 */
package app.ui;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Parcelable;
import android.view.View;

import java.util.List;
import java.util.Map;

public abstract class ElementTransition {
    public interface Callback {

    }

    public abstract void onSetupTransition(List<String> names, List<View> sharedElements, Callback callback);

    public abstract void onMapSharedElements(List<String> names, Map<String, View> sharedElements);

    public abstract void onRejectSharedElements(List<View> rejectedSharedElements);
    public abstract void onSharedElementsArrived(List<String> names, List<View> sharedElements, List<View> rejectedSharedElements);
    public abstract void onSharedElementsStart(List<String> sharedElementNames, List<View> sharedElements, List<View> sharedElementSnapshots);
    public abstract View onCreateSnapshotView(Context context, Parcelable snapshot);
    public abstract Parcelable onCaptureSharedElementSnapshot(View sharedElement, Matrix viewToGlobalMatrix, RectF screenBounds);
}
