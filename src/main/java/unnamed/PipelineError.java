package unnamed;

/** An error of a camera session that makes its use case reset the pipeline. */
public class PipelineError {
}
