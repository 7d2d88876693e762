/*
 * Pairs a resource reference with an integer size, both fixed at construction.
 */
package unnamed;

public class ResourceHandle {
    public final ResourceRef resource;
    public final int size;

    public ResourceHandle(ResourceRef resource, int size) {
        this.resource = resource;
        this.size = size;
    }
}
