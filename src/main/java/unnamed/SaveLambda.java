/*
 * One class for two callbacks, chosen by kind. As a two-argument function, kind 27 copies the
 * holder's saved values, and any other kind draws the Save button with this object as its click
 * handler. The no-argument invoke then stores the trimmed draft as the profile name and closes the
 * dialog. Instances from the kind-only constructor have no controller or states, and the Save path
 * reads both.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 11: Save of the edit-profile dialog: the controller keeps the new display name, and the dialog
 * closes. 27: the save half of SaveableStateHolder's Saver: the values saved so far, or null when
 * there are none.
 */
public final class SaveLambda implements Function2, UnitCallback {
    public final WeldeRenController viewModel;
    public final ObservableState draft;
    public final ObservableState dialog;
    public final int kind;

    public SaveLambda(WeldeRenController viewModel, ObservableState draft, ObservableState dialog, int kind) {
        this.viewModel = viewModel;
        this.draft = draft;
        this.dialog = dialog;
        this.kind = kind;
    }

    public SaveLambda(int kind) {
        this(null, null, null, kind);
    }

    /** 11: the Save button (composer, flags). 27: save(scope, holder). */
    @Override
    public Object invoke(Object first, Object second) {
        if (kind == 27) {
            Map saved = ((SaveableStateHolder) second).savedValues;
            // The map is copied, so later changes to the holder's map leave the result as it was;
            // an empty map gives null just as a missing one does.
            return saved == null || saved.isEmpty() ? null : new HashMap(saved);
        }
        ComposeSupport.button((Composer) first, this, true, SettingsComposables.saveButtonContent);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public kotlin.Unit invoke() {
        // draft must hold a non-null String; "  abc " is stored as "abc".
        viewModel.setProfileName(((String) draft.getValue()).trim());
        dialog.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
