/*
 * Passes each status given to forward straight to the wrapped listener's onSelection.
 */
package unnamed;

public final class ResultForwarder implements ResultConsumer {
    public final SelectionListener target;

    public ResultForwarder(SelectionListener target) {
        this.target = target;
    }

    public final void forward(StatusInfo status) {
        this.target.onSelection(status);
    }
}
