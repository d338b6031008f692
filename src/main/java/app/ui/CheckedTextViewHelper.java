/*
 * Applies a check-mark drawable and its tint to a CheckedTextView from XML attributes and from
 * setters. loadFromAttributes picks the drawable and forwards any tint through
 * CheckedTextViewCompat. The setters record a value plus a flag, then call applyCheckMarkTint,
 * which wraps and mutates the current drawable, tints it and installs it again.
 */
package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.widget.CheckedTextViewCompat;

public class CheckedTextViewHelper {
   /**
    * The flags separate "never set" from "set to null": a setter called with null still raises its
    * flag, so the null is applied.
    */
   public boolean hasTintList = false;
   public boolean hasTintMode = false;
   public boolean skipNextToggle;
   public ColorStateList checkMarkTintList = null;
   public PorterDuff.Mode checkMarkTintMode = null;
   public final CheckedTextView view;

   public CheckedTextViewHelper(CheckedTextView view) {
      this.view = view;
   }

   public void applyCheckMarkTint() {
      Drawable checkMarkDrawable = CheckedTextViewCompat.getCheckMarkDrawable(this.view);
      // Does nothing when the view has no check mark or neither setter has run.
      if (checkMarkDrawable != null && (this.hasTintList || this.hasTintMode)) {
         // Wrapping and mutating keeps the tint from leaking into other drawables that share the
         // same state.
         checkMarkDrawable = DrawableCompat.wrap(checkMarkDrawable).mutate();
         if (this.hasTintList) {
            DrawableCompat.setTintList(checkMarkDrawable, this.checkMarkTintList);
         }

         if (this.hasTintMode) {
            DrawableCompat.setTintMode(checkMarkDrawable, this.checkMarkTintMode);
         }

         if (checkMarkDrawable.isStateful()) {
            // Copies the view's current state so the new drawable shows the right checked or
            // pressed look straight away.
            checkMarkDrawable.setState(this.view.getDrawableState());
         }

         this.view.setCheckMarkDrawable(checkMarkDrawable);
      }

   }

   public ColorStateList getCheckMarkTintList() {
      return this.checkMarkTintList;
   }

   public PorterDuff.Mode getCheckMarkTintMode() {
      return this.checkMarkTintMode;
   }

   public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
      // Recycled in the finally block below, even when a lookup throws.
      StyledAttributes attributes = StyledAttributes.obtainWithDefaults(this.view.getContext(), attrs, StyleAttrs.CHECKED_TEXT_VIEW_STYLEABLE, defStyleAttr, 0);
      CheckedTextView checkedTextView = this.view;
      ViewStyles.saveAttributeDataForStyleable(checkedTextView, checkedTextView.getContext(), StyleAttrs.CHECKED_TEXT_VIEW_STYLEABLE, attrs, attributes.getTypedArray(), defStyleAttr, 0);

      try {
         boolean checkMarkSet;
         // The standard check mark takes precedence; the compat attribute is used only when that
         // one is absent, is 0, or names a resource that cannot be found.
         if (attributes.hasValue(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK)) {
            int resourceId = attributes.getResourceId(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK, 0);
            if (resourceId != 0) {
               try {
                  this.view.setCheckMarkDrawable(DrawableResources.getDrawable(this.view.getContext(), resourceId));
                  checkMarkSet = true;
               } catch (Resources.NotFoundException e) {
                  checkMarkSet = false;
               }
            } else {
               checkMarkSet = false;
            }
         } else {
            checkMarkSet = false;
         }

         if (!checkMarkSet && attributes.hasValue(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK_COMPAT)) {
            int compatResourceId = attributes.getResourceId(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK_COMPAT, 0);
            if (compatResourceId != 0) {
               // A NotFoundException here is not caught; it propagates after the finally block
               // recycles the attributes.
               this.view.setCheckMarkDrawable(DrawableResources.getDrawable(this.view.getContext(), compatResourceId));
            }
         }

         if (attributes.hasValue(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK_TINT)) {
            CheckedTextViewCompat.setCheckMarkTintList(this.view, attributes.getColorStateList(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK_TINT));
         }

         if (attributes.hasValue(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK_TINT_MODE)) {
            // -1 is the default when the attribute has no integer, and null is the fallback mode
            // passed to parseTintMode.
            CheckedTextViewCompat.setCheckMarkTintMode(this.view, TextUtilsCompat.parseTintMode(attributes.getIntOrDefault(StyleAttrs.CHECKED_TEXT_VIEW_CHECK_MARK_TINT_MODE, -1), null));
         }
      } finally {
         attributes.recycle();
      }

   }

   public void setCheckMarkTintList(ColorStateList checkMarkTintList) {
      this.checkMarkTintList = checkMarkTintList;
      this.hasTintList = true;
      this.applyCheckMarkTint();
   }

   public void setCheckMarkTintMode(PorterDuff.Mode checkMarkTintMode) {
      this.checkMarkTintMode = checkMarkTintMode;
      this.hasTintMode = true;
      this.applyCheckMarkTint();
   }

   /**
    * Alternates the flag and reapplies the tint only on calls that raise it; for example, starting
    * from false, the first call sets it true and applies the tint, and the second sets it false
    * without applying.
    */
   public void toggleSkip() {
      if (this.skipNextToggle) {
         this.skipNextToggle = false;
      } else {
         this.skipNextToggle = true;
         this.applyCheckMarkTint();
      }
   }
}
