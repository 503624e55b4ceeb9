package unnamed;

/** ValueProvider under the name ResourceTintFactory's upload-task factory uses. */
public interface DependencyProvider extends ValueProvider {
}
