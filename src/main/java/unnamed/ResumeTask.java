/*
 * Coroutine body: e builds a fresh copy through o and runs it with q. q cancels the previous job
 * and suspends until that job has finished. step records that the wait has begun, so when the
 * coroutine resumes, q skips the wait and completes.
 */
package unnamed;

/**
 * The start of a single-flight job (kind 15, made by SuspendTask label 1): it cancels the job
 * it replaces and waits until that one has ended.
 */
public final class ResumeTask extends BaseSuspendLambda {
    public final int kind;
    public final TaskHandle previous;
    public final JobHolder holder;
    // 0 before the wait, 1 after it.
    private int step;

    public ResumeTask(TaskHandle previous, JobHolder holder, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.previous = previous;
        this.holder = holder;
    }

    @Override
    public final Object e(Object scope, Object continuation) {
        return ((ResumeTask) o((Continuation) continuation, scope)).q(VoidResult.INSTANCE);
    }

    @Override
    public final Continuation o(Continuation continuation, Object value) {
        return new ResumeTask(previous, holder, continuation, kind);
    }

    @Override
    public final Object q(Object result) {
        // A failed resume result is rethrown here, before any step is taken.
        ResultKt.throwOnFailure(result);
        // With no previous job there is nothing to wait for, so the task ends at once with step
        // still 0.
        if (step == 0 && previous != null) {
            step = 1;
            Object waited = kotlinx.coroutines.JobKt.cancelAndJoin(previous, this);
            // When cancelAndJoin suspends, the marker is returned to hand control back; the
            // coroutine re-enters q later with step 1.
            if (waited == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return waited;
            }
        }
        return VoidResult.INSTANCE;
    }
}
