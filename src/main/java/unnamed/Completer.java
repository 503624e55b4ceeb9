package unnamed;

import java.util.concurrent.CountDownLatch;

/**
 * Waits for a task on another thread (kind 29: TaskUtils.await): any outcome, success, failure
 * or completion, releases the latch in value. item is the menu entry an action-visibility change
 * reports to.
 */
public final class Completer implements SuccessCallback, PendingTaskImpl.FailureCallback, OnCompleteListener {
    public final int kind;
    public final Object value;
    public Object item;

    public Completer(int kind) {
        this.kind = kind;
        this.value = kind == 29 ? new CountDownLatch(1) : null;
    }

    public final void release() {
        if (value instanceof CountDownLatch) ((CountDownLatch) value).countDown();
    }

    @Override
    public final void onResult(Object result) {
        release();
    }

    @Override
    public final void onFailure(Exception e) {
        release();
    }

    @Override
    public final void onComplete(PendingTaskImpl task) {
        release();
    }
}
