package unnamed;

/** LanSession under its shortened name: g(payload) is receive(payload). */
public interface di {
    void g(Object payload);
}
