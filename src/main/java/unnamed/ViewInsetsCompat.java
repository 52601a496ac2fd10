package unnamed;

/** {@link InsetsHelper} under the name some screens use. */
public class ViewInsetsCompat extends InsetsHelper {
}
