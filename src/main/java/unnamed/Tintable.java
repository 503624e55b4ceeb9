package unnamed;

import androidx.core.widget.TintableCompoundButton;

/** A compound button whose button drawable takes a tint list and mode (androidx's contract). */
public interface Tintable extends TintableCompoundButton {
}
