package unnamed;

/**
 * A result that arrives later (the type the face detector's process() is declared to give). The one
 * implementation is PendingTaskImpl; Task is the name TaskUtils uses for it.
 */
public abstract class PendingTask {
}
