/*
 * Holds the suspended state for ContactController.resolveContact, with contact and label kept
 * across suspensions. On resume, invokeSuspend records the result, sets the top bit of label and
 * re-enters resolveContact with this frame.
 */
package unnamed;

public final class ResolveContactFrame extends SuspendFrame {
    public ContactEntry contact;
    public Object result;
    public int label;
    public final ContactController controller;

    public ResolveContactFrame(ContactController controller, kotlin.coroutines.Continuation frame) {
        super(frame);
        this.controller = controller;
    }

    @Override
    public final Object invokeSuspend(Object result) throws FrameException {
        this.result = result;
        this.label |= 0x80000000;
        return this.controller.resolveContact(null, null, null, this);
    }
}
