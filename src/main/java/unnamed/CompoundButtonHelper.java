package unnamed;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.DrawableUtils;

import com.quarivik.arkactivation.R;

/** Loads a compound button's button drawable and tint from attributes and keeps the tint applied. */
public final class CompoundButtonHelper {
    public final CompoundButton view;
    public ColorStateList buttonTint;
    public PorterDuff.Mode buttonTintMode;
    public boolean hasButtonTint;
    public boolean hasButtonTintMode;
    /** Set while applyButtonTint hands its tinted drawable back to the view. */
    public boolean skipNextApply;

    public CompoundButtonHelper(CompoundButton view) {
        this.view = view;
    }

    /** buttonCompat wins over android:button; buttonTint and buttonTintMode are applied at once. */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        TypedArray a = view.getContext().obtainStyledAttributes(attrs, R.styleable.CompoundButton, defStyleAttr, 0);
        try {
            int resId = a.getResourceId(R.styleable.CompoundButton_buttonCompat, 0);
            if (resId == 0) {
                resId = a.getResourceId(R.styleable.CompoundButton_android_button, 0);
            }
            if (resId != 0) {
                view.setButtonDrawable(AppCompatResources.getDrawable(view.getContext(), resId));
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTint)) {
                buttonTint = a.getColorStateList(R.styleable.CompoundButton_buttonTint);
                hasButtonTint = true;
            }
            if (a.hasValue(R.styleable.CompoundButton_buttonTintMode)) {
                buttonTintMode = DrawableUtils.parseTintMode(a.getInt(R.styleable.CompoundButton_buttonTintMode, -1), null);
                hasButtonTintMode = true;
            }
        } finally {
            a.recycle();
        }
        applyButtonTint();
    }

    /** Tints a mutated copy of the button drawable and sets it on the view. */
    public void applyButtonTint() {
        Drawable button = view.getButtonDrawable();
        if (button != null && (hasButtonTint || hasButtonTintMode)) {
            view.setButtonDrawable(TintUtil.tint(button, buttonTint, buttonTintMode, view.getDrawableState()));
        }
    }
}
