package unnamed;

/** A chat message as SuspendBlock hands it to MessageTask; ChatMessage is one. */
public interface MessageRecord {
}
