/*
 * Routes one value from a UI callback to a single action on a ComposeFragment, picked by the case
 * number given at construction. Each handler instance is fixed to one case, and invoke casts its
 * argument to whatever that case expects. Most cases read from or write to the fragment's binding,
 * adapters, view model and subscription. Longer work is handed to other runnables or coroutine
 * jobs, either directly through ContextHelper or ViewAnimations, or on lifecycleScope on the main
 * dispatcher. The shared state it mutates includes hasMessages, the message adapter's
 * selectedPosition and the input text. invoke always returns Unit.
 */
package app.chat.compose

import app.chat2.ProcessState
import app.model.ComposeStatus
import com.galnobex.openai.chatgpt.R
import app.navigation.NavigationHandler
import app.util.AudioLogger
import android.content.Intent
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.transition.TransitionManager
import app.chat.findMessagesByIds
import app.chat2.ChatSuggestion
import app.chat2.ContentType
import app.chat2.PromptTemplate2
import app.di.LambdaProvider
import app.image.SendMessageRunnable
import app.menu.ChatMenuAction
import app.util.ContextHelper
import app.util.ViewAnimations
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.suggest.Suggest
import io.realm.OrderedRealmCollection
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The fragment is shared by every case. caseIndex is fixed for the handler's life and picks the
 * branch; indexes outside 0 to 28 fall to the else branch.
 */
class ComposeActionHandler(
    private val fragment: ComposeFragment,
    private val caseIndex: Int,
) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(v: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val snapshot = v as OrderedRealmCollection<ChatSuggestion>
                // hasMessages is updated even before the view is ready, so a later layout pass can
                // read the current state.
                fragment.hasMessages = !snapshot.isEmpty()
                if (fragment.isViewReady) {
                    // An animation runs only when the empty view's visibility disagrees with the
                    // snapshot. A visible empty view with new items uses case 2, a hidden one with
                    // no items uses case 1, and a matching state does nothing.
                    if (fragment.binding.emptyView.isVisible && !snapshot.isEmpty()) {
                        ViewAnimations.animateThen(fragment.binding.root, ChatOptionsClickHandler(fragment, 2))
                    } else if (!fragment.binding.emptyView.isVisible && snapshot.isEmpty()) {
                        ViewAnimations.animateThen(fragment.binding.root, ChatOptionsClickHandler(fragment, 1))
                    }
                }
            }

            1 -> {
                val s = v as CharSequence
                // The edit text's current line count is pushed into lineCounter on every text
                // change; the changed text itself is not read.
                fragment.lineCounter.onNext(fragment.binding.inputEditText.lineCount)
            }

            2 -> {
                val status = v as ProcessState
                val prompt = fragment.binding.inputEditText.text?.trim() ?: ""
                // The final flag is true only when the trimmed prompt is non-empty and the state
                // is Idle. For example, "  hi " while Idle gives "hi" and true, but an empty
                // prompt gives false whatever the state.
                ViewAnimations.animateThen(fragment.binding.root, SendMessageRunnable(fragment, prompt, status, prompt.isNotEmpty() && status == ProcessState.Idle, 1))
            }

            3 -> {
                val includeContext = v as Boolean
                val prompt = fragment.binding.inputEditText.text?.trim() ?: ""
                // Unlike case 2, the state is read from the view model's current chatState, and
                // the boolean argument is passed straight through as the flag.
                val status = fragment.composeViewModel.chatState.value
                ViewAnimations.animateThen(
                    fragment.binding.root,
                    SendMessageRunnable(fragment, prompt, status, includeContext, 1)
                )
            }

            4 -> {
                val tag = "Scroll to bottom"
                AudioLogger.log(tag)
                ContextHelper.run(ChatOptionsClickHandler(fragment, 3))
            }

            5 -> {
                val template = v as PromptTemplate2
                fragment.binding.inputEditText.apply {
                    // The template's string resource replaces the whole input, and the cursor then
                    // goes to the end of the new text.
                    setText(fragment.getString(template.textResId))
                    setSelection(text?.length ?: 0)
                }
            }

            6 -> {
                val results = v as List<String>
                // Each recognized result is mapped through SPEECH_TO_TEXT and joined with the
                // default ", " separator. The result is appended after any existing input, not put
                // in its place.
                val text = results.joinToString { ChatTextExtractor.SPEECH_TO_TEXT(it) }
                fragment.binding.inputEditText.append(text)
            }

            7 -> {
                val text = v as String
                fragment.activity?.let {
                    // The last row is marked selected before reading starts. With 0 items this
                    // gives -1, meaning no selection.
                    fragment.messageAdapter.selectedPosition = (fragment.binding.messageList.adapter?.itemCount ?: 0) - 1
                    fragment.textToSpeechManager.identifyLanguage(it, text, false)
                }
            }

            8 -> {
                val msgAdapterUpdate = v as Pair<Int, Long>
                fragment.activity?.let {
                    // Tapping the row that is already selected toggles reading off. Selection is
                    // cleared to -1, and NavigationHandler case 2 runs on the text-to-speech
                    // manager.
                    if (msgAdapterUpdate.first == fragment.messageAdapter.selectedPosition) {
                        fragment.messageAdapter.selectedPosition = -1
                        with(fragment.textToSpeechManager) {
                            ContextHelper.run(NavigationHandler(2, this))
                        }
                    } else {
                        // Otherwise the tapped row becomes selected, and that message's Text and
                        // Code parts with non-empty titles are joined and read. The final true
                        // differs from case 7's false.
                        fragment.messageAdapter.selectedPosition = msgAdapterUpdate.first
                        fragment.textToSpeechManager.identifyLanguage(
                            it,
                            with(fragment.composeViewModel) {
                                findMessagesByIds(msgAdapterUpdate.second).flatMap { it.getParts() }
                                    .filter { tag -> tag.type == ContentType.Text || tag.type == ContentType.Code }
                                    .filter { tag -> tag.title.isNotEmpty() }
                                    .joinToString { tag -> ChatTextExtractor.GET_TEXT_C(tag) }
                            },
                            true
                        )
                    }
                }
            }

            9 -> {
                val status = v as SpeechState
                if (status == ComposeStatus.DONE || status == ComposeStatus.ERROR) {
                    // Selection is cleared only on the DONE and ERROR states, so the highlight
                    // stays while any other state is reported.
                    fragment.messageAdapter.selectedPosition = -1
                }
            }

            10 -> {
                // Both adapters are fully rebound, with no range information.
                fragment.messageAdapter.notifyDataSetChanged()
                fragment.suggestionAdapter.notifyDataSetChanged()
            }

            11 -> {
                val msgAdapterUpdate = v as Long
                fragment.activity?.let {
                    val text = with(fragment.composeViewModel) {
                        // Uses the same part filter as case 8 but joins each part's text field.
                        // The result goes to LambdaProvider together with the activity, and
                        // nothing runs if the fragment has no activity.
                        findMessagesByIds(msgAdapterUpdate).flatMap { msg -> msg.getParts() }
                            .filter { tag -> tag.type == ContentType.Text || tag.type == ContentType.Code }
                            .filter { tag -> tag.title.isNotEmpty() }
                            .joinToString { tag -> tag.text }
                    }
                    ContextHelper.run(LambdaProvider(it, text))
                }
            }

            12 -> {
                val msgAdapterUpdate = v as Long
                val text = with(fragment.composeViewModel) {
                    // Joins rawText rather than text and adds a trailing newline. The share intent
                    // then goes through the view model's client as a chooser with no title.
                    findMessagesByIds(msgAdapterUpdate).flatMap { it.getParts() }
                        .filter { tag -> tag.type == ContentType.Text || tag.type == ContentType.Code }
                        .filter { tag -> tag.title.isNotEmpty() }
                        .joinToString { tag -> tag.rawText }
                        .let { "${it}\n" }
                }
                with(Intent(Intent.ACTION_SEND)) {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                    fragment.composeViewModel.client.openIntent(Intent.createChooser(this, null))
                }
            }

            13 -> {
                val suggestions = v as List<Suggest>
                // Suggestions with a null suggest value are dropped before the list is set.
                fragment.suggestionListAdapter.setItems(
                    suggestions.mapNotNull { suggestion -> suggestion.suggest })
                (fragment.binding.suggestionList.layoutManager as StaggeredGridLayoutManager).apply {
                    // One column for fewer than two items, two otherwise. For example, 1 item
                    // gives 1 span and 3 items give 2.
                    spanCount = if (fragment.suggestionListAdapter.items.size < 2) 1 else 2
                }
                // Waits for layout before running ChatOptionsClickHandler case 5, so the new span
                // count is in effect first.
                ViewAnimations.animateWhenLaidOut(fragment.binding.root, ChatOptionsClickHandler(fragment, 5))
            }

            14 -> {
                val text = v as String
                fragment.binding.inputEditText.apply {
                    // Replaces the input with the given text and moves the cursor to its end, as
                    // case 5 does for templates.
                    setText(text)
                    setSelection(this.text?.length ?: 0)
                }
            }

            15 -> {
                val isPro = fragment.subscription.isPro()
                // Non-pro users see the banner and label. Both the message list and the input
                // container get margin_bubble_space as bottom padding, while pro users get 0.
                fragment.binding.upgradeBanner.isVisible = !isPro
                fragment.binding.upgradeLabel.isVisible = !isPro
                fragment.binding.messageList.updatePadding(
                    bottom = if (isPro) 0 else ContextHelper.dimension(
                        fragment.binding.messageList.context,
                        R.dimen.margin_bubble_space
                    ).toInt()
                )
                fragment.binding.inputContainer.updatePadding(
                    bottom = if (isPro) 0 else ContextHelper.dimension(
                        fragment.binding.inputContainer.context,
                        R.dimen.margin_bubble_space
                    ).toInt()
                )
            }

            16 -> {
                val action = v as ChatMenuAction
                // The menu action runs in a main-thread coroutine tied to the fragment's
                // lifecycle, so it is cancelled if that lifecycle ends.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    ComposeSheetMenuAction(fragment, action)()
                }
            }

            17 -> {
                val count = v as Long
                // The label shows the subscription's remaining count; the passed Long is not used
                // for it.
                fragment.binding.tokenCountText.text = fragment.subscription.remainingCount().toString()
            }

            18 -> {
                val prompt = v as ChatSuggestion
                fragment.chatSuggestionAdapter.apply {
                    // A copy of the current items with the new suggestion appended replaces the
                    // adapter's list. The insert notice then uses the new last index, which is the
                    // position of the added item.
                    setItems(ArrayList<Any?>(fragment.chatSuggestionAdapter.items).apply {
                        add(prompt)
                    })
                    notifyItemRangeInserted(fragment.chatSuggestionAdapter.items.lastIndex, 1)
                }
                ContextHelper.run(ChatOptionsClickHandler(fragment, 4))
            }

            19 -> {
                val topics = v as List<ChatSuggestion>
                fragment.suggestionAdapter.attachments = topics
                // Only row 0 is refreshed after the attachments list changes.
                fragment.suggestionAdapter.notifyItemChanged(0)
                // The transition and visibility change happen only when visibility actually flips:
                // hidden when the list empties, shown when it gains items.
                if (fragment.binding.recyclerAttachment.isVisible && topics.isEmpty()) {
                    TransitionManager.beginDelayedTransition(fragment.binding.root, null)
                    fragment.binding.recyclerAttachment.isVisible = false
                } else if (!fragment.binding.recyclerAttachment.isVisible && topics.isNotEmpty()) {
                    TransitionManager.beginDelayedTransition(fragment.binding.root, null)
                    fragment.binding.recyclerAttachment.isVisible = true
                }
            }

            20 -> {
                val suggestion = v as ChatSuggestion
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // Removal runs as a coroutine on the main dispatcher within the fragment's
                    // lifecycle scope.
                    RemoveTopicCoroutine(fragment, suggestion)()
                }
            }

            21 -> {
                // A non-pro user with at least one chat suggestion is sent to the purchase flow.
                // Anyone else opens settings through settingsLauncher.
                if (!fragment.subscription.isPro() && fragment.chatSuggestionAdapter.items.isNotEmpty()) {
                    fragment.activity?.let {
                        it.startIap()
                    }
                } else {
                    fragment.settingsLauncher.open(fragment)
                }
            }

            22 -> {
                // Uses the same gate as case 21, but the allowed path opens the document picker
                // instead of settings.
                if (!fragment.subscription.isPro() && fragment.chatSuggestionAdapter.items.isNotEmpty()) {
                    fragment.activity?.let {
                        it.startIap()
                    }
                } else {
                    fragment.openDocumentPicker(fragment.documentPickerLauncher)
                }
            }

            23 -> {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The media pick job runs on the main dispatcher in the fragment's lifecycle
                    // scope.
                    ComposeMediaPickRunner(fragment)()
                }
            }

            24 -> {
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    // The capture job is started the same way as the media pick job.
                    ComposeCaptureUriJob(fragment)()
                }
            }

            25 -> {
                val lineCount = v as Int
                AudioLogger.log("Line count: $lineCount")
                fragment.activity?.let { activity ->
                    val topInset =
                        ContextHelper.dimension(activity, R.dimen.margin_tertiary) - fragment.binding.inputEditText.lineCount * ContextHelper.dimension(
                            activity, R.dimen.edit_text_line_height
                        )
                    // The card radius shrinks as lines grow but never goes below corner_small. For
                    // example, with margin_tertiary 16, line height 4 and 3 lines, topInset is 4.
                    // If corner_small is 8, then 4 <= 8 and the radius becomes 8.
                    fragment.binding.cardView.radius = if (topInset <= ContextHelper.dimension(
                            activity,
                            R.dimen.corner_small
                        )
                    ) {
                        ContextHelper.dimension(activity, R.dimen.corner_small)
                    } else {
                        topInset
                    }
                }
            }

            26 -> {
                // Nothing happens when the fragment is not attached to an activity.
                fragment.activity?.onBackPressed()
            }

            27 -> {
                val activity = fragment.activity
                if (activity != null) {
                    val text = fragment.binding.inputEditText.text?.trim()?.toString() ?: ""
                    // The checks run in order: empty text shows a toast, a disabled config shows
                    // the maintenance toast, and a pro user or an allowed send starts the send
                    // job. Any other case opens the purchase flow.
                    if (text.isEmpty()) {
                        ContextHelper.toast(activity, fragment.getString(R.string.message_empty))
                    } else if (!fragment.config.enabled) {
                        ContextHelper.toast(activity, fragment.getString(R.string.maintenance_message))
                    } else if (fragment.subscription.isPro() || fragment.subscription.canSendMessage()) {
                        fragment.lifecycleScope.launch(Dispatchers.Main) {
                            ComposeSendMessageJob(fragment, activity, text)()
                        }
                    } else {
                        activity.startIap()
                    }
                }
            }

            28 -> {
                ComposeFragment.showConfirmDialog(fragment)
            }

            else -> {
                val activity = fragment.activity
                if (activity != null) {
                    // The intent is launched only when running LambdaProvider returns a non-null
                    // result.
                    ContextHelper.run(LambdaProvider(fragment.navigator, 0, activity))?.let(fragment.intentLauncher::launch)
                }
            }
        }
        // Every case returns Unit.
        return Unit
    }
}
