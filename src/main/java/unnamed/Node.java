package unnamed;

import com.google.android.material.shape.CornerSize;

/** A shape corner's size within given bounds. */
public interface Node extends CornerSize {
}
