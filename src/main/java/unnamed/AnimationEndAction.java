package unnamed;

import android.view.View;

/** Run when an animation ends; kind 6 hides the view (the quick menu after its fade-out). */
public final class AnimationEndAction implements Runnable {
    public final int kind;
    public final View view;

    public AnimationEndAction(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 6) view.setVisibility(View.GONE);
    }
}
