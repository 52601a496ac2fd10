package unnamed;

/** One capture request of a CaptureUseCase. */
public class Resultat {
}
