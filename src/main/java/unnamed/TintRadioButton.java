/*
 * Radio button that adds support tinting and emoji handling by delegating to helpers for the
 * button drawable, the background and the compound drawables. In the constructor, each helper
 * loads its settings from the same attributes and default style. Overridden setters forward each
 * change to the matching helper, which reapplies its tint. drawableStateChanged reapplies the
 * background and compound tints. The emoji helper is created on first use and adjusts input
 * filters and all-caps changes.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintContextWrapper;
import androidx.core.widget.TintableCompoundButton;

import com.quarivik.arkactivation.R;

public class TintRadioButton extends RadioButton implements TintableCompoundButton {
    public EmojiTextViewHelper emojiTextViewHelper;
    public final CompoundButtonHelper buttonHelper;
    public final BackgroundTintHelper backgroundHelper;
    public final CompoundDrawableTintHelper compoundDrawableHelper;

    public TintRadioButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(checkedContext(context), attrs, R.attr.radioButtonStyle);
        // Because the wrapped context went to super, getContext() here returns that wrapper, and
        // the wrapper is what ThemeUtils receives.
        ThemeUtils.addTintableViewWithThemeTint(this, getContext());

        // Each helper reads attrs with radioButtonStyle as its default style, the same style
        // passed to super, so the helpers resolve the same values as the base view.
        buttonHelper = new CompoundButtonHelper(this);
        buttonHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        backgroundHelper = new BackgroundTintHelper(this);
        backgroundHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        compoundDrawableHelper = new CompoundDrawableTintHelper(this);
        compoundDrawableHelper.loadFromAttributes(attrs, R.attr.radioButtonStyle);

        getEmojiTextViewHelper().loadFromAttributes(attrs, R.attr.radioButtonStyle);
    }

    // The superclass receives the tint wrapper, so tinted and vector resources resolve through it.
    private static Context checkedContext(Context context) {
        return TintContextWrapper.wrap(context);
    }

    @NonNull
    private EmojiTextViewHelper getEmojiTextViewHelper() {
        // Created lazily, so setAllCaps or setFilters still work when called before the
        // constructor body has run and the field is still null.
        if (emojiTextViewHelper == null) {
            emojiTextViewHelper = new EmojiTextViewHelper(this);
        }
        return emojiTextViewHelper;
    }

    @Override
    public void setAllCaps(boolean allCaps) {
        super.setAllCaps(allCaps);

        getEmojiTextViewHelper().setAllCaps(allCaps);
    }


    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();

        // The helper fields are final but still null while the superclass constructor runs, and
        // that constructor may call these overrides; the null checks here and in the other
        // overrides keep those early calls from failing.
        if (backgroundHelper != null) {
            backgroundHelper.applyBackgroundTint();
        }

        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public void setButtonDrawable(int resId) {
        // Resolving through AppCompatResources lets vector resources load; the Drawable overload
        // then handles the tint.
        setButtonDrawable(AppCompatResources.getDrawable(getContext(), resId));
    }

    @Override
    public void setButtonDrawable(@Nullable Drawable drawable) {
        super.setButtonDrawable(drawable);

        if (buttonHelper != null) {
            // Applies the tint only on every other call.
            if (buttonHelper.skipNextApply) {
                buttonHelper.skipNextApply = false;
                return;
            }
            // The flag is set before applyButtonTint, so if applying the tint sets the drawable
            // again, that nested call returns at once instead of recursing.
            buttonHelper.skipNextApply = true;
            buttonHelper.applyButtonTint();
        }
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        super.setBackgroundDrawable(background);

        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundDrawable();
        }
    }

    @Override
    public void setBackgroundResource(int resId) {
        super.setBackgroundResource(resId);

        if (backgroundHelper != null) {
            backgroundHelper.onSetBackgroundResource(resId);
        }
    }

    public void setSupportBackgroundTintList(@Nullable ColorStateList tint) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintList(tint);
        }
    }

    @Nullable
    public ColorStateList getSupportBackgroundTintList() {
        return backgroundHelper != null
                ? backgroundHelper.getBackgroundTintList()
                : null;
    }

    public void setSupportBackgroundTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (backgroundHelper != null) {
            backgroundHelper.setBackgroundTintMode(tintMode);
        }
    }

    @Nullable
    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return backgroundHelper != null
                ? backgroundHelper.getBackgroundTintMode()
                : null;
    }

    @Override
    public void setSupportButtonTintList(@Nullable ColorStateList tint) {
        if (buttonHelper != null) {
            // Setting the flag marks the tint as set explicitly, even for a null tint, and the
            // tint is applied at once; the mode setter below works the same way.
            buttonHelper.buttonTint = tint;
            buttonHelper.hasButtonTint = true;
            buttonHelper.applyButtonTint();
        }
    }

    @Override
    @Nullable
    public ColorStateList getSupportButtonTintList() {
        // Returns null while the helper is absent; otherwise the stored value is cast back to
        // ColorStateList.
        return buttonHelper != null ? (ColorStateList) buttonHelper.buttonTint : null;
    }

    @Override
    public void setSupportButtonTintMode(@Nullable PorterDuff.Mode tintMode) {
        if (buttonHelper != null) {
            buttonHelper.buttonTintMode = tintMode;
            buttonHelper.hasButtonTintMode = true;
            buttonHelper.applyButtonTint();
        }
    }

    @Override
    public void setFilters(InputFilter[] filters) {
        // The emoji helper may replace or extend the array before TextView stores it.
        super.setFilters(getEmojiTextViewHelper().getFilters(filters));
    }

    @Nullable
    public PorterDuff.Mode getSupportButtonTintMode() {
        return buttonHelper != null ? (PorterDuff.Mode) buttonHelper.buttonTintMode : null;
    }

    @Override
    public final void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top,
                                     @Nullable Drawable right, @Nullable Drawable bottom) {
        super.setCompoundDrawables(left, top, right, bottom);

        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawablesTint();
        }
    }

    @Override
    public final void setCompoundDrawablesRelative(@Nullable Drawable start, @Nullable Drawable top,
                                             @Nullable Drawable end, @Nullable Drawable bottom) {
        super.setCompoundDrawablesRelative(start, top, end, bottom);

        if (compoundDrawableHelper != null) {
            compoundDrawableHelper.applyCompoundDrawablesTint();
        }
    }

    public void setSupportCompoundDrawablesTintList(@Nullable ColorStateList tint) {
        // Unlike the other support setters, these compound-drawable accessors have no null check,
        // so they assume the constructor has finished.
        compoundDrawableHelper.setTintList(tint);
        compoundDrawableHelper.applyCompoundDrawablesTint();
    }

    @Nullable
    public ColorStateList getSupportCompoundDrawablesTintList() {
        return compoundDrawableHelper.getTintList();
    }

    public void setSupportCompoundDrawablesTintMode(@Nullable PorterDuff.Mode mode) {
        compoundDrawableHelper.setTintMode(mode);
        compoundDrawableHelper.applyCompoundDrawablesTint();
    }

    @Nullable
    public PorterDuff.Mode getSupportCompoundDrawablesTintMode() {
        return compoundDrawableHelper.getTintMode();
    }

    public void setEmojiCompatEnabled(boolean emojiCompatEnabled) {
        getEmojiTextViewHelper().setEnabled(emojiCompatEnabled);
    }
}
