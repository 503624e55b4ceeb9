package unnamed;

/** Title and message of an AlertDialogBuilder dialog, set by the callers before show(). */
public class AlertParams {
    public CharSequence title, message;
}
