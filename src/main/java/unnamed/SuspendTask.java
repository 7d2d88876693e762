/*
 * Runs one of six short coroutine bodies chosen by label: publishing an identity as JSON, swapping
 * a background job, loading attachments, importing a private key, answering a LAN handshake and
 * sending a relay event. The coroutine machinery calls e, which uses o to build a fresh copy bound
 * to the given continuation and then runs that copy's q with a unit value. Each q branch reads its
 * inputs from arg0 and arg1, which o copies over with the same label. So a label fixes both which
 * constructor o uses and how q casts the two arguments.
 */
package unnamed;

import android.content.Context;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

public final class SuspendTask extends BaseSuspendLambda implements SuspendFunction2 {
    // Selects which task this instance runs.
    public final int label;
    /**
     * Not final because the label 1 copy made in o gets the coroutine scope stored here after
     * construction, and q reads the scope back from this field.
     */
    public Object arg0;
    public final Object arg1;

    /**
     * Generic constructor used for every label except 1; the 2 passed to super matches the
     * two-argument e signature.
     */
    public SuspendTask(Object arg0, Object arg1, Continuation continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    @Override
    public final Object e(Object scope, Object completion) {
        VoidResult unit = VoidResult.INSTANCE;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        // Labels 0 to 3 return whatever q produced, while 4 and the default discard q's result and
        // return unit.
        switch (this.label) {
            case 0:
                return ((SuspendTask) o(continuation, coroutineScope)).q(unit);
            case 1:
                return ((SuspendTask) o(continuation, coroutineScope)).q(unit);
            case 2:
                return ((SuspendTask) o(continuation, coroutineScope)).q(unit);
            case 3:
                return ((SuspendTask) o(continuation, coroutineScope)).q(unit);
            case 4:
                ((SuspendTask) o(continuation, coroutineScope)).q(unit);
                return unit;
            default:
                ((SuspendTask) o(continuation, coroutineScope)).q(unit);
                return unit;
        }
    }

    @Override
    public final Continuation o(Continuation continuation, Object scope) {
        // The copy always keeps this.label, so q on the copy runs the same branch with the same
        // arguments.
        Object arg1 = this.arg1;
        switch (this.label) {
            case 0:
                return new SuspendTask((Identity) this.arg0, (String) arg1, continuation, 0);
            case 1: {
                // Label 1 has no second input of its own, so it uses the holder-only constructor
                // and receives the scope through arg0.
                SuspendTask task = new SuspendTask((JobHolder) arg1, continuation);
                task.arg0 = scope;
                return task;
            }
            case 2:
                return new SuspendTask((Context) this.arg0, (List) arg1, continuation, 2);
            case 3:
                return new SuspendTask((KeyBundle) this.arg0, (String) arg1, continuation, 3);
            case 4:
                return new SuspendTask((LanDiscovery) this.arg0, (Socket) arg1, continuation, 4);
            default:
                return new SuspendTask((RelayConnection) this.arg0, (String) arg1, continuation, 5);
        }
    }

    @Override
    public final Object q(Object res) {
        try {
            switch (this.label) {
                case 0: {
                    // Every branch first rethrows a failure carried in res before doing any work.
                    ResultKt.throwOnFailure(res);
                    Identity live = (Identity) this.arg0;
                    String address = (String) this.arg1;
                    // Builds {"v":1,"fpr":...,"pub":...,"sec":...}, with the secret key bytes
                    // Base64-encoded. The UTF-8 bytes are handed to EventPublisher.publish, and
                    // its result becomes the task's result.
                    String json = new JSONObject().put("v", 1).put("fpr", live.fingerprint.value).put("pub", live.publicKey).put("sec", Base64Codec.encode(Base64Codec.DEFAULT_FLAGS, live.secretKey)).toString();
                    byte[] bytes = json.getBytes(Charsets.UTF_8);
                    return EventPublisher.publish(address, bytes);
                }
                case 1: {
                    ResultKt.throwOnFailure(res);
                    CoroutineScope coroutineScope = (CoroutineScope) this.arg0;
                    JobHolder holder = (JobHolder) this.arg1;
                    // Takes the running job out of the slot first, then passes it to the new
                    // ResumeTask so that task can deal with it.
                    TaskHandle previous = (TaskHandle) holder.job.getAndSet(null);
                    AtomicReference atomicReference = holder.job;
                    TaskHandle job = BuildersKt.stateIn(coroutineScope, null, null, new ResumeTask(previous, holder, null, 15), 3);
                    // Installs the new job only if the slot is still empty. If another caller
                    // filled the slot meanwhile, this returns false; true means this job now owns
                    // the slot.
                    while (!atomicReference.compareAndSet(null, job)) {
                        if (atomicReference.get() != null) {
                            return false;
                        }
                    }
                    return true;
                }
                case 2:
                    ResultKt.throwOnFailure(res);
                    // The context and list come from the constructor, and the constant 52428800L
                    // is passed unchanged as loadAttachments' third argument.
                    return BuildersKt.loadAttachments((Context) this.arg0, (List) this.arg1, 52428800L);
                case 3: {
                    ResultKt.throwOnFailure(res);
                    KeyBundle bundle = (KeyBundle) this.arg0;
                    String pass = (String) this.arg1;
                    String publicKey = bundle.publicKey;
                    byte[] rawSecretKey = bundle.secretKey;
                    try {
                        // Checks the passphrase against the raw secret key, and each known failure
                        // is rethrown as a KeyImportException with a message meant for the user.
                        KeyChecks.unlock(pass, rawSecretKey);
                    } catch (PassphraseException unused) {
                        throw new KeyImportException("Wrong passphrase for this key.");
                    } catch (MissingSubkeyException unused) {
                        throw new KeyImportException("This key has no encryption subkey, so it can't receive messages. Import a key that includes a Curve25519 encryption subkey.");
                    } catch (UnsupportedKeyException unused) {
                        throw new KeyImportException("WeldeRen only supports Ed25519 keys with a Curve25519 encryption subkey. RSA and other key types can't be imported.");
                    }
                    // A null fingerprint, a wrong length or any character outside 0-9 and A-F all
                    // end in the generic invalid-key exception below. For example, a 39-character
                    // value fails the length check.
                    String fingerprint = UnifiedPushHelper.fingerprintOf(publicKey);
                    if (fingerprint != null) {
                        String upperCase = fingerprint.toUpperCase(Locale.ROOT);
                        // A fingerprint is 40 hex digits.
                        boolean valid = upperCase.length() == 40;
                        if (valid) {
                            for (int i = 0; i < upperCase.length(); i++) {
                                char ch = upperCase.charAt(i);
                                if (!Character.isDigit(ch) && ('A' > ch || ch >= 'G')) {
                                    valid = false;
                                    break;
                                }
                            }
                        }
                        if (valid) {
                            // The last argument records whether a passphrase was given, so it is
                            // false for both null and an empty string.
                            return new Identity(new Fingerprint(upperCase), rawSecretKey, publicKey, !(pass == null || pass.length() == 0));
                        }
                    }
                    throw new KeyImportException("That doesn't look like a valid private key.");
                }
                case 4: {
                    ResultKt.throwOnFailure(res);
                    LanDiscovery lanDiscovery = (LanDiscovery) this.arg0;
                    Socket socket = (Socket) this.arg1;
                    // Answers a peer's handshake: checks its proof against each known secret,
                    // replies with our own proof, then forwards its data frames.
                    handshake:
                    {
                        try {
                            if (lanDiscovery.isLanDirectEnabled()) {
                                LanResolver resolver = lanDiscovery.resolver;
                                if (resolver != null) {
                                    Map<String, byte[]> lanPeerRegistry = resolver.peerKeys();
                                    // Every later blocking read on this socket fails after 4000
                                    // ms, and that failure lands in the Exception catch below.
                                    socket.setSoTimeout(4000);
                                    InputStream inputStream = socket.getInputStream();
                                    OutputStream outputStream = socket.getOutputStream();
                                    byte[] header = LanDiscovery.readFully(inputStream, 4);
                                    // A stream that does not start with the four preamble bytes is
                                    // closed without any reply.
                                    if (header != null && Arrays.equals(header, LanFrames.PREAMBLE)) {
                                        ValuePair readFrame = ValuePair.of(LanDiscovery.readFrame(inputStream));
                                        if (readFrame != null) {
                                            byte capabilities = ((Number) readFrame.first).byteValue();
                                            byte[] hello = (byte[]) readFrame.second;
                                            // Only a hello frame of type 1 with exactly 48 bytes
                                            // is answered: 16 bytes of client nonce followed by a
                                            // 32-byte proof.
                                            if (capabilities == 1 && hello.length == 48) {
                                                byte[] snick = ByteArrayOps.copyOfRange(hello, 0, 16);
                                                byte[] clientProof = ByteArrayOps.copyOfRange(hello, 16, 48);
                                                for (Map.Entry<String, byte[]> entry : lanPeerRegistry.entrySet()) {
                                                    String nick = entry.getKey();
                                                    byte[] secret = entry.getValue();
                                                    // The proof counts only if it equals the MAC of
                                                    // CLIENT_LABEL plus the client nonce under this
                                                    // peer's secret. The comparison is constant-time, so
                                                    // how long it takes does not reveal how many bytes
                                                    // matched.
                                                    if (LanFrames.constantTimeEquals(clientProof, LanFrames.mac(secret, ByteArrayOps.concat(LanFrames.CLIENT_LABEL, snick)))) {
                                                        byte[] rbob = new byte[16];
                                                        LanFrames.random.nextBytes(rbob);
                                                        // The reply proof binds SERVER_LABEL, the client
                                                        // nonce and a fresh 16-byte nonce of our own, and
                                                        // the frame of type 2 carries that nonce followed by
                                                        // the proof.
                                                        byte[] proof = LanFrames.mac(secret, ByteArrayOps.concat(ByteArrayOps.concat(LanFrames.SERVER_LABEL, snick), rbob));
                                                        outputStream.write(LanFrames.encodeFrame((byte) 2, ByteArrayOps.concat(rbob, proof)));
                                                        outputStream.flush();
                                                        StateFlowImpl peers = lanDiscovery.peersState;
                                                        // Adds the matched nick to the published peer set,
                                                        // and nothing on this path removes it again.
                                                        peers.updateState(null, SetsKt.plus((Set) peers.getValue(), nick));
                                                        while (true) {
                                                            ValuePair frame = ValuePair.of(LanDiscovery.readFrame(inputStream));
                                                            // Data frames have type 4. Any other type, or a null
                                                            // read at end of stream, ends the session and leads
                                                            // to the socket close below, so a matched peer never
                                                            // reaches the random reply.
                                                            if (frame == null || ((Number) frame.first).byteValue() != 4) {
                                                                break handshake;
                                                            }
                                                            LanSession session = lanDiscovery.session;
                                                            if (session != null) {
                                                                session.receive(frame.second);
                                                            }
                                                        }
                                                    }
                                                }
                                                // No known secret matched: answer with random bytes.
                                                byte[] random = new byte[48];
                                                LanFrames.random.nextBytes(random);
                                                outputStream.write(LanFrames.encodeFrame((byte) 3, random));
                                                outputStream.flush();
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        } catch (Throwable failure) {
                            try {
                                socket.close();
                            } catch (Throwable unused) {
                            }
                            throw failure;
                        }
                    }
                    try {
                        socket.close();
                    } catch (Throwable unused) {
                    }
                    return VoidResult.INSTANCE;
                }
                default:
                    ResultKt.throwOnFailure(res);
                    try {
                        RelayConnection relay = (RelayConnection) this.arg0;
                        String event = (String) this.arg1;
                        // The event string is inserted raw between the brackets, so it must
                        // already be serialized JSON. Any send failure is swallowed, and the task
                        // still returns unit.
                        relay.stream.sendText("[\"EVENT\"," + event + "]");
                    } catch (Exception unused) {
                    }
                    return VoidResult.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as KeyImportException leave q unchanged through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Used only from o for label 1. arg0 stays null until o assigns the scope.
     */
    public SuspendTask(JobHolder holder, Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.arg1 = holder;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable is thrown as is. The declared
        // return type only lets callers write throw, and the method never returns.
        throw (T) thrown;
    }
}
