/*
 * Reads drawableTint and drawableTintMode for a text view and tints each of its compound drawables
 * with them, against the view's current drawable state.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.DrawableUtils;

import com.quarivik.arkactivation.R;

/** Tints a text view's compound drawables (drawableTint, drawableTintMode). */
public final class CompoundDrawableTintHelper {
    public final TextView view;
    public ColorStateList tintList;
    public PorterDuff.Mode tintMode;

    public CompoundDrawableTintHelper(TextView view) {
        this.view = view;
    }

    /**
     * Only attributes that are present overwrite the fields. The TypedArray is recycled in
     * finally, and the tint is applied once after loading.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTint)) {
                tintList = a.getColorStateList(R.styleable.AppCompatTextView_drawableTint);
            }
            if (a.hasValue(R.styleable.AppCompatTextView_drawableTintMode)) {
                tintMode = DrawableUtils.parseTintMode(a.getInt(R.styleable.AppCompatTextView_drawableTintMode, -1), null);
            }
        } finally {
            a.recycle();
        }
        applyCompoundDrawablesTint();
    }

    public void applyCompoundDrawablesTint() {
        // With neither a tint list nor a mode there is nothing to apply.
        if (tintList == null && tintMode == null) {
            return;
        }
        // The drawable state is read once and used for every drawable.
        int[] state = view.getDrawableState();
        for (Drawable d : view.getCompoundDrawables()) {
            if (d != null) {
                TintUtil.tint(d, tintList, tintMode, state);
            }
        }
        // The relative set is tinted as well as the absolute one, since drawables may be set
        // either way; null slots are skipped.
        for (Drawable d : view.getCompoundDrawablesRelative()) {
            if (d != null) {
                TintUtil.tint(d, tintList, tintMode, state);
            }
        }
    }

    public ColorStateList getTintList() {
        return tintList;
    }

    /**
     * The setters only store the value; it takes effect at the next applyCompoundDrawablesTint
     * call.
     */
    public void setTintList(ColorStateList tintList) {
        this.tintList = tintList;
    }

    public PorterDuff.Mode getTintMode() {
        return tintMode;
    }

    public void setTintMode(PorterDuff.Mode tintMode) {
        this.tintMode = tintMode;
    }
}
