package app.chat.compose

import android.content.Context

import app.chat2.ProcessState
import app.util.AudioLogger

import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

import com.basic.common.widget.scroll.LsRecyclerView

import io.reactivex.Observable
import io.reactivex.subjects.Subject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/*
 * ComposeViewModel's members under the names the chat screen's Kotlin files use.
 */

/** A new topic for the screen's feature (ComposeViewModel.getTopic); its id. */
suspend fun ComposeViewModel.loadTopic(feature: Int): Long = getTopic(feature) as Long

/** The process state as an Rx stream, the current state first. */
@Suppress("UNCHECKED_CAST")
val ComposeViewModel.composeState: Observable<ProcessState>
    get() = (processState as StateFlow<ProcessState>).asObservable()

/**
 * Each subscriber starts its own collector. A StateFlow gives its current value first and never
 * completes, so onComplete is never sent.
 */
private fun <T : Any> StateFlow<T>.asObservable(): Observable<T> = Observable.create { emitter ->
    val job = CoroutineScope(Dispatchers.Main.immediate).launch { collect { emitter.onNext(it) } }
    // Disposing the subscription cancels the collector; without this it would keep collecting on
    // the main thread after dispose.
    emitter.setCancellable { job.cancel() }
}

/** Emits a value on an event stream of the view model. */
fun <T : Any> Subject<T>.send(value: T) = onNext(value)

/** An answer was stored: it counts against the user's free requests. */
fun ComposeViewModel.processAnswer(@Suppress("UNUSED_PARAMETER") context: Context, answer: String) {
    // Only the length is logged, never the answer's text.
    AudioLogger.log("Answer: ${answer.length} characters")
    // Each call counts one request, so a stored answer must come here only once.
    prefs.recordRequest()
}

/**
 * A block of an answer (CodeBlockSplitter) as the text to store: the block's start, by which a
 * code block is told apart, and its text without the fence marks.
 */
fun ComposeViewModel.toContentBlock(context: Context, block: String): Pair<String, String> {
    // The first value is always the untrimmed block, so its start still tells a code block after
    // storing. Example: with mark M, "M x M" gives ("M x M", "x").
    val mark = context.getString(R.string.code_block_mark)
    return if (block.startsWith(mark)) {
        Pair(block, block.removePrefix(mark).removeSuffix(mark).trim())
    } else {
        Pair(block, block.trim())
    }
}

/** The answer a template's final prompt puts for its placeholder $group, or the placeholder. */
@Suppress("UNCHECKED_CAST")
fun ComposeViewModel.answerForPlaceholder(group: String): String {
    // The answers of the template's earlier steps, in order; $0 is the first.
    val answers = uiState.value as ArrayList<String>
    // A group that is not a whole number throws NumberFormatException here.
    val index = group.toInt()
    // With two answers, "1" gives the second and "2" gives "$2" back unchanged.
    return if (index < answers.size) answers[index] else "$$group"
}

/** Shares the chat list as an image (ComposeCaptureViewBitmap). */
suspend fun ComposeViewModel.captureViewBitmap(list: LsRecyclerView) = ComposeCaptureViewBitmap(list, this)

/** Shares the chat list as an image (ComposeCaptureBitmap). */
suspend fun captureBitmap(list: LsRecyclerView, viewModel: ComposeViewModel) = ComposeCaptureBitmap(list, viewModel)

/** Sends the value on the event stream (the property form the attachment send uses). */
var Subject<Any>.value: Any
    get() = Unit
    set(value) = onNext(value)
