package unnamed;

/** androidx ContextCompat under its short name; the app's ContextCompat holds its statics. */
public class ur extends ContextCompat {
}
