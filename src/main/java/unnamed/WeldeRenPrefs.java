package unnamed;

/** RelaySettings under the name the push gate uses. */
public abstract class WeldeRenPrefs extends RelaySettings {
}
