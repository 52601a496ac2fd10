package unnamed;

/** The configuration a camera use case builds its pipeline from. */
public class PreviewConfig {
}
