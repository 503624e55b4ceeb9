/*
 * An abstract subtype of BaseTask that adds no members of its own.
 */
package unnamed;

public abstract class TaskBase extends BaseTask {
}
