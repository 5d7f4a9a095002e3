package app.image

import android.view.View

import app.chat.compose.ComposeFragment
import app.chat2.ProcessState

/**
 * Shows the input bar's button that fits: send while the text may be sent, voice input while the
 * field is empty and nothing runs, stop while a reply is on its way.
 */
class SendMessageRunnable(
    private val fragment: ComposeFragment,
    private val text: CharSequence,
    private val state: ProcessState,
    private val canSend: Boolean,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : () -> Unit {
    override fun invoke() {
        val binding = fragment.binding
        // Each button is set on its own; none of the three hides the others.
        binding.send.visibility = if (canSend) View.VISIBLE else View.GONE
        // Voice input needs both an empty field and the Idle state.
        binding.voice.visibility = if (text.isEmpty() && state == ProcessState.Idle) View.VISIBLE else View.GONE
        // Any state other than Running hides the stop button.
        binding.stop.visibility = if (state == ProcessState.Running) View.VISIBLE else View.GONE
    }
}
