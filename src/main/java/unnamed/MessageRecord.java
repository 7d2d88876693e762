package unnamed;

/** A chat message under the name SuspendBlock passes to MessageTask; ChatMessage is one. */
public interface MessageRecord {
}
