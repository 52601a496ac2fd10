/*
 * Checked exception whose message-taking constructors reject an empty detail message through
 * Preconditions.checkNotEmpty; the no-argument form carries no message.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;

public class MessageException2 extends Exception {
    public MessageException2(String str) {
        super(str);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }

    public MessageException2() {
    }

    public MessageException2(String str, Throwable th) {
        super(str, th);
        Preconditions.checkNotEmpty(str, "Detail message must not be empty");
    }
}
