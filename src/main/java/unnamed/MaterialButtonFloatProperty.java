/*
 * Float accessor for a MaterialButton's corner radius: it reads the radius as a float and writes
 * it back truncated to an int, so 12.7 becomes 12.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonFloatProperty
extends FloatAccessor {
    @Override
    public final float getCornerRadius(Object object) {
        return ((MaterialButton)object).getCornerRadius();
    }

    @Override
    public final void setCornerRadius(PropertyTarget target, float f) {
        ((MaterialButton)target).setCornerRadius((int) f);
    }
}
