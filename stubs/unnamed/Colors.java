package unnamed;

// Stand-in for the vertical arrangement parameter of LazyColumn; nothing is laid out.
public interface Colors {
}
