package unnamed;

/** A task's result value, as TaskUtils.forResult takes it. */
public interface Result {
}
