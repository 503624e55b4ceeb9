package unnamed;

/** Schedules uploads; the upload-task factory is handed the provider of one under this type. */
public interface WorkScheduler extends ValueProvider {
}
