// Stands in for androidx.activity.EdgeToEdgeApi35.
package unnamed;

/**
 * API 35: the system already draws apps edge to edge; the API 30 steps still set the bar colours
 * and icons.
 */
public class EdgeToEdgeApi35 extends EdgeToEdgeApi30 {
}
