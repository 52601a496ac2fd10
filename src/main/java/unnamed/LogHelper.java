package unnamed;

/** The same log lines as {@link LogUtils}, under the name some callers use. */
public class LogHelper extends LogUtils {
}
