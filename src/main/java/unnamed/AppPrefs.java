package unnamed;

/** RelaySettings under the name SmsReceiver uses. */
public abstract class AppPrefs extends RelaySettings {
}
