/*
 * Subclass that passes direction and circular flag unchanged to BaseAnimator.
 */
package unnamed;

public final class DefaultAnimator extends BaseAnimator {

    public DefaultAnimator(int direction, boolean isCircular) {
        super(direction, isCircular);
    }
}
