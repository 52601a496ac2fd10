/*
 * Declares three callbacks: add WorkSpec items, report whether still active, and show an error
 * message.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface MessageCallback {
    void addItems(WorkSpec... items);

    boolean isActive();

    void showError(String message);
}
