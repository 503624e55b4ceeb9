package unnamed;

/** The name TaskUtils gives the task; all its state and listeners are PendingTaskImpl's. */
public class Task extends PendingTaskImpl {
}
