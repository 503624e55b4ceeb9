package unnamed;

import android.os.Bundle;

/** A component that gives its state to the saved-state registry when the owner is saved. */
public interface StateHandleEntry {
    Bundle saveState();
}
