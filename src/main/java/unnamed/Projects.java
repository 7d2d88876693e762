package unnamed;

/** The name the settings use for MoreAppEntry. */
public final class Projects extends MoreAppEntry {
    public Projects(String name, String description, String url) {
        super(name, description, url);
    }
}
