/*
 * Holds a tint list and tint mode for one view's background, read from the ViewBackgroundHelper
 * attributes or set through the setters. It reapplies them to whatever drawable is the background
 * at the time. A new background carries none of the tint, so callers call the onSetBackground
 * methods after replacing it.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.DrawableUtils;

import com.quarivik.arkactivation.R;

/** Keeps a view's background tinted with the tint set on it, across background changes. */
public final class BackgroundTintHelper {
    public final View view;
    public ColorStateList tint;
    public PorterDuff.Mode tintMode;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    /**
     * Only attributes that are present overwrite the fields, so values set earlier survive a
     * missing attribute. The TypedArray is recycled in finally even if reading throws, and the
     * tint is applied once at the end.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.ViewBackgroundHelper, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTint)) {
                tint = a.getColorStateList(R.styleable.ViewBackgroundHelper_backgroundTint);
            }
            if (a.hasValue(R.styleable.ViewBackgroundHelper_backgroundTintMode)) {
                // A mode value that parseTintMode does not recognise gives the null fallback.
                tintMode = DrawableUtils.parseTintMode(a.getInt(R.styleable.ViewBackgroundHelper_backgroundTintMode, -1), null);
            }
        } finally {
            a.recycle();
        }
        applyBackgroundTint();
    }

    public void applyBackgroundTint() {
        Drawable background = view.getBackground();
        // Nothing happens without a background, or when neither a tint nor a mode has been set.
        if (background != null && (tint != null || tintMode != null)) {
            TintUtil.tint(background, tint, tintMode, view.getDrawableState());
        }
    }

    /** A new background drawable has none of the tint yet. */
    public void onSetBackgroundDrawable() {
        applyBackgroundTint();
    }

    public void onSetBackgroundResource(int resId) {
        applyBackgroundTint();
    }

    public ColorStateList getBackgroundTintList() {
        return tint;
    }

    public void setBackgroundTintList(ColorStateList tint) {
        this.tint = tint;
        applyBackgroundTint();
    }

    public PorterDuff.Mode getBackgroundTintMode() {
        return tintMode;
    }

    public void setBackgroundTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
        applyBackgroundTint();
    }
}
