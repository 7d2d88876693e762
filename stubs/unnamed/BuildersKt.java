// Stands in for kotlinx.coroutines' launch and kotlin's listOf; they are ChatUtils' stateIn and singletonList.
package unnamed;

import java.util.List;

public abstract class BuildersKt extends ChatUtils {



}
