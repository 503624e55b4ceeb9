package unnamed;

/** Base type of the tasks that TaskBase marks. */
public abstract class BaseTask {
}
