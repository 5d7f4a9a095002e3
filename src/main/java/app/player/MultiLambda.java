/*
 * Bundles five unrelated zero-argument actions behind Function0: lambdaId picks the action, and
 * stateObj, arg1 and arg2 carry its inputs, cast per case. Action 0 loads a Uri into a
 * PlaybackController's MediaPlayer and attaches its listeners, and action 1 shows a dialog once.
 * Actions 2 and 3 produce certificate chains through a CertificatePinner's cleaner, and any other
 * id sets the chat send, voice and stop buttons. Any Throwable from an action is rethrown
 * unchanged, checked ones included.
 */
package app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.chat.compose.ComposeFragment;
import app.chat2.ProcessState;
import app.ui.BindingDialogFragment;
import app.ui.binding.FragmentChatBinding;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Address;
import okhttp3.CertificatePinner;
import okhttp3.Handshake;
import okhttp3.internal.tls.CertificateChainCleaner;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

public final class MultiLambda extends Lambda implements Function0 {
    /**
     * Values 0 to 3 select their own case; every other value runs the button-visibility case.
     */
    public final int lambdaId;
    public final Object stateObj;
    public final Object arg1;
    public final Object arg2;

    public MultiLambda(Object a, Object b, Object c, int id) {
        super(0);
        this.lambdaId = id;
        this.stateObj = a;
        this.arg1 = b;
        this.arg2 = c;
    }

    @Override
    public final Object invoke() {
        try {
            switch (lambdaId) {
                case 0: {
                    PlaybackController controller = (PlaybackController) stateObj;
                    MediaPlayer current = controller.player;

                    // подготовка на случай реюза
                    if (current != null) {
                        // reset() returns a reused player to the idle state, where setDataSource
                        // is allowed.
                        current.reset();
                        current.setDataSource((Context) arg1, (Uri) arg2);
                        current.setAudioStreamType(3);
                    }

                    // асинхронный старт подготовки
                    MediaPlayer p = controller.player;
                    if (p != null) {
                        // prepareAsync returns at once; playback starts later from
                        // PreparedListener, and progress ticks come from a ProgressTick bound to
                        // this controller.
                        p.prepareAsync();
                        p.setOnPreparedListener(new PreparedListener(controller));

                        // периодическая задача для прогресс-бара
                        controller.progressRunnable = new ProgressTick(controller);

                        p.setOnCompletionListener(new CompletionListener(controller));
                    }
                    return Unit.INSTANCE;
                }

                case 1: {
                    BindingDialogFragment dialog = (BindingDialogFragment) stateObj;
                    // The isAdded guard keeps a repeated call from showing the same dialog twice;
                    // arg2 is the tag.
                    if (!dialog.isAdded()) {
                        FragmentManager manager = ((Fragment) arg1).getChildFragmentManager();
                        dialog.show(manager, (String) arg2);
                    }
                    return Unit.INSTANCE;
                }

                case 2: {
                    CertificateChainCleaner checker = ((CertificatePinner) stateObj).getCertificateChainCleaner$okhttp();
                    List chain = (List) arg1;
                    List cleaned;
                    // Without a cleaner, the peer chain is used as given. Otherwise the chain
                    // cleaned for hostname arg2 is used, and the raw chain is the fallback when
                    // clean returns null.
                    if (checker == null) {
                        cleaned = null;
                    } else {
                        cleaned = checker.clean(chain, (String) arg2);
                    }
                    Iterable certificates = (Iterable) (cleaned != null ? cleaned : chain);

                    // Capacity is the collection's size, or 10 when certificates is not a
                    // Collection.
                    ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(certificates, 10));

                    for (Certificate cert : (Iterable<Certificate>) certificates) {
                        // Each entry must be an X509Certificate, or the cast throws
                        // ClassCastException, which invoke rethrows.
                        result.add((X509Certificate) cert);
                    }
                    return result;
                }

                case 3: {
                    CertificateChainCleaner checker = ((CertificatePinner) stateObj).getCertificateChainCleaner$okhttp();
                    // Unlike action 2, this action requires a cleaner and fails on null before it
                    // reads the handshake.
                    Intrinsics.checkNotNull(checker);

                    List originalChain = ((Handshake) arg1).peerCertificates();
                    String hostname = ((Address) arg2).url().host();

                    return checker.clean(originalChain, hostname);
                }

                default:
                    ComposeFragment fragment = (ComposeFragment) stateObj;
                    CharSequence text = (CharSequence) arg1;
                    ProcessState state = (ProcessState) arg2;

                    View sendButton = (View) ((FragmentChatBinding) fragment.getBinding()).sendButton;
                    Intrinsics.checkNotNullExpressionValue(sendButton, "send");
                    // 0 is View.VISIBLE and 8 is View.GONE. With text "hi" and Idle, only send
                    // shows; empty text and Idle shows only voice. Running shows only stop,
                    // whatever the text, and any other state hides all three.
                    int visible = (text.length() > 0 && state == ProcessState.Idle) ? 0 : 8;
                    sendButton.setVisibility(visible);
                    View voiceButton = (View) ((FragmentChatBinding) fragment.getBinding()).voiceButton;
                    Intrinsics.checkNotNullExpressionValue(voiceButton, "voice");
                    int visible2 = (text.length() == 0 && state == ProcessState.Idle) ? 0 : 8;
                    voiceButton.setVisibility(visible2);
                    View stopButton = (View) ((FragmentChatBinding) fragment.getBinding()).stopButton;
                    Intrinsics.checkNotNullExpressionValue(stopButton, "stop");
                    int visible3 = state == ProcessState.Running ? 0 : 8;
                    stopButton.setVisibility(visible3);
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // пробрасывает проверяемые исключения (например, из setDataSource) без обёртки
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
