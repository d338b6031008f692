/*
 * Wraps a TypedArray obtained from a Context, so attribute values can be read through one object.
 * The static obtain factories call obtainStyledAttributes, and most getters pass straight through.
 * getDrawable, getColorStateList, getFont and getAnimatedDrawable first resolve resource ids
 * through the app's own loaders. Callers must call recycle when finished, and no getter may be
 * used afterwards.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

public class StyledAttributes {
    public final Context context;
    public final TypedArray typedArray;
    /**
     * Created on first use and then reused by every getFont call on this instance.
     */
    public TypedValue tempValue;

    public StyledAttributes(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public static StyledAttributes obtain(Context context, int resId, int[] attrs) {
        return new StyledAttributes(context, context.obtainStyledAttributes(resId, attrs));
    }

    public static StyledAttributes obtain(Context context, AttributeSet attrs, int[] attributeIds) {
        return new StyledAttributes(context, context.obtainStyledAttributes(attrs, attributeIds));
    }

    /**
     * defStyleAttr and defStyleRes supply the theme attribute and style used when the XML
     * attributes leave a value unset.
     */
    public static StyledAttributes obtainWithDefaults(Context context, AttributeSet attrs, int[] attributeIds, int defStyleAttr, int defStyleRes) {
        return new StyledAttributes(context, context.obtainStyledAttributes(attrs, attributeIds, defStyleAttr, defStyleRes));
    }

    /**
     * A non-zero resource id is loaded through DrawableResources. An attribute without one, such
     * as an inline colour, falls back to TypedArray.getDrawable.
     */
    public Drawable getDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableResources.getDrawable(context, resourceId);
            }
        }
        return typedArray.getDrawable(index);
    }

    public int getDimensionPixelSize(int index, int defaultValue) {
        return typedArray.getDimensionPixelSize(index, defaultValue);
    }

    /**
     * Returns the TypedArray to the system. Every getter reads that array, so none may be called
     * after this.
     */
    public void recycle() {
        typedArray.recycle();
    }

    public int getInteger(int index, int defValue) {
        return typedArray.getInteger(index, defValue);
    }

    public int getIntOrDefault(int index, int defValue) {
        return typedArray.getInt(index, defValue);
    }

    public int getDimensionPixelOffset(int index, int defValue) {
        return typedArray.getDimensionPixelOffset(index, defValue);
    }

    public int getColor(int index, int defValue) {
        return typedArray.getColor(index, defValue);
    }

    public boolean getBoolean(int index, boolean defValue) {
        return typedArray.getBoolean(index, defValue);
    }

    public int getResourceId(int index, int defValue) {
        return typedArray.getResourceId(index, defValue);
    }

    public float getFloat(int index, float defValue) {
        return typedArray.getFloat(index, defValue);
    }

    /**
     * A null from DrawableResources is not returned; it falls through to the TypedArray's own
     * lookup.
     */
    public ColorStateList getColorStateList(int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList result = DrawableResources.getColorStateList(context, resourceId);
                if (result != null) {
                    return result;
                }
            }
        }
        return typedArray.getColorStateList(index);
    }

    public boolean hasValue(int index) {
        return typedArray.hasValue(index);
    }

    /**
     * Unlike the dimension getters, this also accepts the layout constants match_parent and
     * wrap_content.
     */
    public int getLayoutDimension(int index, int defValue) {
        return typedArray.getLayoutDimension(index, defValue);
    }

    public TypedArray getTypedArray() {
        return typedArray;
    }

    public float getDimension(int index, float defValue) {
        return typedArray.getDimension(index, defValue);
    }

    public String getString(int index) {
        return typedArray.getString(index);
    }

    public CharSequence getText(int index) {
        return typedArray.getText(index);
    }

    public CharSequence[] getTextArray(int index) {
        return typedArray.getTextArray(index);
    }

    /**
     * resourceId is used as the attribute index. A zero id, meaning nothing is set, returns null
     * without loading anything.
     */
    public Typeface getFont(int resourceId, int attrId, FontResources.LoadCallback callback) {
        int resId = typedArray.getResourceId(resourceId, 0);
        if (resId == 0) {
            return null;
        } else {
            if (tempValue == null) {
                tempValue = new TypedValue();
            }
            return FontResources.loadFont(context, resId, tempValue, attrId, callback);
        }
    }

    /**
     * Only resource references are loaded. An attribute that is missing, or has no resource id,
     * returns null, with no fallback to the TypedArray the way getDrawable has.
     */
    public Drawable getAnimatedDrawable(int index) {
        if (typedArray.hasValue(index)) {
            int resourceId = typedArray.getResourceId(index, 0);
            if (resourceId != 0) {
                return DrawableManager.get().getDrawable(context, resourceId, true);
            }
        }
        return null;
    }
}
