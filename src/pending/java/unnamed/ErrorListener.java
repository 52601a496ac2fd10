package unnamed;

public interface ErrorListener {
    /**
     * Receives the failure wrapped in a BaseTaskWrapper.
     */
    void onErrorResponse(BaseTaskWrapper error);
}
