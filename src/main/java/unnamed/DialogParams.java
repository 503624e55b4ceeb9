package unnamed;

/** AlertParams plus the negative button, whose click only dismisses the dialog. */
public class DialogParams extends AlertParams {
    public CharSequence negativeButtonText;
}
