package unnamed;

/** ThemeColors under the name TintRadioButton uses. */
public class ThemeUtils extends ThemeColors {
}
