package app.chat.compose

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.ViewTreeObserver

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.menu.MediaSourceSheetFragment
import app.util.ActivityLaunchers
import app.util.SettingsNavigator

import com.f2prateek.rx.preferences2.Preference

import consumers.FunctionConsumer

import io.reactivex.Observable

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/*
 * The chat screen's classes under the names its files call them by.
 */

typealias ComposeAction = ComposeActionHandler

/**
 * The chat screen's files use these names; each one is only another name for the type on its
 * right.
 */
typealias ComposeClick = ComposeClickHandler

typealias ChatOptionsClickHandler = ComposeStateUpdater

typealias ConfirmClickListener = DeleteDialogClickListener

typealias DialogDismissListener = DismissDialogClickListener

typealias ComposeBindingInflater = FragmentComposeBindingInflater

typealias SuggestionAdapter = AttachmentAdapter

typealias AttachmentListAdapter = TopicItemBinder

/** An activity result callback of the screen (ActivityResultHandler, by kind). */
fun <O> LauncherResultCallback(fragment: ComposeFragment, kind: Int): ActivityResultCallback<O> =
    ActivityResultCallback { ActivityResultHandler(fragment, kind).onActivityResult(it) }

/** The screen's stream handlers: each value goes to the fragment's ComposeActionHandler case. */
typealias ComposeConsumer = FunctionConsumer

/** The screen's start: picks or creates the topic and binds the list to it (ComposeTopicLoader). */
class ComposeLaunchBlock(
    private val fragment: ComposeFragment,
    private val activity: FragmentActivity,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope goes unused: the load runs in whichever coroutine invokes the block and ends with
     * it.
     */
    override suspend fun invoke(scope: CoroutineScope) = ComposeTopicLoader(fragment, activity).load()
}

/** A cropped image picked for the next message (ReadUriCoroutine). */
class ImageResultCoroutine(
    private val fragment: ComposeFragment,
    private val result: ActivityResult,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The result is held from the launch, so the read sees the result that started this block, not
     * a later one.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.readUri(result)
}

/** A document picked for the next message (ComposeIntentUriJob). */
class AttachmentResultCoroutine(
    private val fragment: ComposeFragment,
    private val result: ActivityResult,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs in the invoking coroutine, like the launch block; the scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = ComposeIntentUriJob(fragment, result).run()
}

/** Watches the window's visible height to tell whether the keyboard is open (ComposeStateUpdater). */
class LayoutChangeListener(private val fragment: ComposeFragment) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Called on every global layout pass of the tree, not only when the keyboard moves, so the
        // updater runs often and must stay cheap.
        ComposeStateUpdater(fragment, 9).invoke()
    }
}

/** A preference's values as they change, the current one first. */
val <T : Any> Preference<T>.changes: Observable<T>
    get() = asObservable()

/** Opens the purchase screen. */
fun Activity.startIap() = ActivityLaunchers.startIap(this)

/** Lets the user pick a document for the next message. */
fun Fragment.openDocumentPicker(launcher: ActivityResultLauncher<*>) =
    ActivityLaunchers.openDocumentPicker(this, launcher)

/** Shows the media source sheet over the fragment. */
fun MediaSourceSheetFragment.open(fragment: Fragment) = SettingsNavigator.show(this, fragment)

/** Sends a text with no attachments (ComposeViewModel.composeMessageSendJob). */
suspend fun composeNewTopic(
    viewModel: com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel,
    topicId: Long,
    context: Context,
    text: String?,
) = viewModel.composeMessageSendJob(topicId, context, text ?: "")
/**
 * The status type the chat screen reads for speech playback, under its screen-side name.
 */
typealias SpeechState = app.model.ComposeStatus

/** Whether answers are read aloud (AppPrefs.isAutoSound), as the chat options switch it. */
class SoundSetting(prefs: app.prefs.AppPrefs) {
    /**
     * Reading or writing favorite goes straight to the isAutoSound preference; nothing is cached
     * here.
     */
    val favorite = PreferenceValue(prefs.isAutoSound)
}

/** A boolean preference's value, read and written. */
class PreferenceValue(private val preference: Preference<Boolean>) {
    /**
     * Typed Any for the screen's callers. A set with anything but a Boolean throws
     * ClassCastException before the preference is touched.
     */
    var value: Any
        get() = preference.get()
        set(value) = preference.set(value as Boolean)
}
