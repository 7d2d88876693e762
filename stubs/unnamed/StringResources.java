package unnamed;

import android.content.Context;

// Stand-in for Compose's stringResource: reads the string from the Resources of the composition's Context.
public class StringResources {
    public static String stringResource(int id, Composer composer) {
        return context(composer).getResources().getString(id);
    }

    /** The string with its format arguments filled in. */
    public static String stringResource(int id, Object[] formatArgs, Composer composer) {
        return context(composer).getResources().getString(id, formatArgs);
    }

    /** The string read inside its own replace group, so branches with different keys keep apart. */
    public static String groupedString(Composer composer, int groupKey, int id, Composer same, boolean unused) {
        composer.startReplaceGroup(groupKey);
        String text = stringResource(id, composer);
        composer.endReplaceGroup();
        return text;
    }

    /** A spacer of the given height (it shows nothing), then the string. */
    public static String spacedString(Modifier base, float height, Composer composer, int id, Composer same) {
        Spacing.space(composer, Sizes.height(base, height));
        return stringResource(id, composer);
    }

    static Context context(Composer composer) {
        Object context = composer.consume(LocalContext.KEY);
        return context != null ? (Context) context : composer.composition.context;
    }
}
