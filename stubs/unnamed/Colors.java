package unnamed;

// Stand-in for the vertical arrangement parameter of LazyColumn (ComposeUtil names it Colors); nothing is laid out.
public interface Colors {
}
