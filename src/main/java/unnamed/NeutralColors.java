package unnamed;

// The app's fixed colours under the name the account dialogs use; see Palette.
public final class NeutralColors extends Palette {
}
