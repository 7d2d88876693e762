package unnamed;

/** The step the pairing screen is on; the top bar's title follows it. */
public abstract class PairScreen {
}
