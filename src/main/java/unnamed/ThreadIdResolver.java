/*
 * Maps one recipient or a set of recipients to the telephony provider's conversation thread id,
 * creating the thread if none exists. The three set-taking names all route through
 * getOrCreateThreadId, while the single-recipient overload calls the platform directly.
 */
package unnamed;

import android.content.Context;
import android.provider.Telephony;

import java.util.Set;
import java.util.regex.Pattern;

/** The telephony thread id of a recipient or a set of recipients, made when none exists yet. */
public final class ThreadIdResolver {

    /** A "Name <address>" recipient, as in an MMS address header. */
    public static final Pattern PATTERN = Pattern.compile("\\s*(\"[^\"]*\"|[^<>\"]+)\\s*<([^<>]+)>\\s*");

    /**
     * The platform method queries the telephony provider on the calling thread.
     */
    public static long getOrCreateThreadId(Context context, Set<String> recipients) {
        return Telephony.Threads.getOrCreateThreadId(context, recipients);
    }

    public static long resolveThreadId(Context context, Set<String> recipients) {
        return getOrCreateThreadId(context, recipients);
    }

    public static long resolveAll(Context context, Set<String> recipients) {
        return getOrCreateThreadId(context, recipients);
    }

    public static long resolve(Context context, String recipient) {
        return Telephony.Threads.getOrCreateThreadId(context, recipient);
    }

    /**
     * Private constructor keeps the class static-only.
     */
    private ThreadIdResolver() {
    }
}
