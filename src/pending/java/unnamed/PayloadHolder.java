/*
 * An Outcome variant that carries one BaseFailure, stored unchanged.
 */
package unnamed;

public final class PayloadHolder extends Outcome {
    public final BaseFailure payload;

    public PayloadHolder(final BaseFailure payload) {
        super();
        this.payload = payload;
    }
}
