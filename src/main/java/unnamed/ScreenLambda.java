/*
 * Kind 24 restarts TextHelper.EducationContent with the stored change flags plus bit 0. Any other
 * kind draws the back button and then the title. On that path source is cast to UnitCallback for
 * the back button, so it must implement that interface too.
 */
package unnamed;

import com.welderen.app.R;

/**
 * 23: the top bar of the security guide, its title and Back calling source. 24: the guide's
 * restart block, which runs EducationContent again.
 */
public final class ScreenLambda implements Function2 {
    public final ContactSource source;
    public final int changed;
    public final int kind;

    /**
     * This form sets changed to 0 and is used by the top-bar kind.
     */
    public ScreenLambda(ContactSource source, int kind) {
        this.source = source;
        this.changed = 0;
        this.kind = kind;
    }

    public ScreenLambda(int changed, int kind, ContactSource source) {
        this.source = source;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public kotlin.Unit invoke(Object composer, Object flags) {
        if (kind == 24) {
            TextHelper.EducationContent(source, (Composer) composer, changed | 1);
            return kotlin.Unit.INSTANCE;
        }
        Composer c = (Composer) composer;
        ComposeSupport.button(c, (UnitCallback) source, true, new ComposeSupport.Label(R.string.common_back, null));
        ComposeSupport.text(c, StringResources.stringResource(R.string.edu_title, c));
        return kotlin.Unit.INSTANCE;
    }
}
