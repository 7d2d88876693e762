package unnamed;

import java.util.Map;

/** LanResolver under its shortened name: a() is peerKeys(). */
public interface bi {
    Map a();
}
