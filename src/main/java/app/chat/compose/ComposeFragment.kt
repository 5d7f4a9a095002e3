/*
 * Runs the chat compose screen as a fragment that builds its own dependency component. On attach
 * it wraps its context and fills its lateinit adapters, sheets, prefs and managers in inject().
 * setupListeners and setup read those fields, so attach has to come first. setupListeners lays out
 * the top bar, badges, empty view and four lists and wires the click handlers. setup binds many Rx
 * streams, each to a ComposeAction kind, and ties each subscription to the fragment's lifecycle
 * with autoDispose. The pending fields decide whether the empty view shows, and the alias members
 * further down expose those same fields under other names.
 */
package app.chat.compose

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.suggest.Suggest
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util.StatusBarUtils
import app.util.ViewAnimator
import app.util.ContextHelper
import app.util.ViewUtils
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.internal.Preconditions
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel
import app.ui.BindingFragment
import app.ui.binding.FragmentChatBinding
import app.chat.MessageQueryKt
import app.di.AppConfig
import app.di.FragmentComponent as FragmentComponentImpl
import app.navigation.Navigator
import app.menu.MediaSourceSheetFragment
import app.menu.ChatOptionsFragment
import app.menu.OptionSheetFragment
import app.menu.RewardSheetFragment
import app.prefs.AppPrefs
import app.core.TextToSpeechManager
import app.player.PlaybackController
import app.player.PlayerLambda as PlayerTask
import app.prefs.SettingsPrefs
import dagger.hilt.internal.GeneratedComponentManager
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.rxkotlin.Observables
import com.uber.autodispose.android.lifecycle.autoDispose
import com.jakewharton.rxbinding3.widget.textChanges
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import io.realm.RealmResults
import app.chat2.SyncedEntity
import consumers.FunctionConsumer
import java.util.concurrent.TimeUnit
import androidx.activity.result.ActivityResultLauncher
import android.view.inputmethod.InputMethodManager
import app.chat2.ChatSuggestion
import topic.sync.TopicObservable
import util.KeyboardState

/**
 * The binding comes from ComposeBindingInflater.INSTANCE. GeneratedComponentManager is met by
 * generatedComponent(), which hands out the one FragmentComponentManager that the fragment creates
 * lazily.
 */
class ComposeFragment : BindingFragment<FragmentChatBinding>(ComposeBindingInflater.INSTANCE), GeneratedComponentManager<Any> {

    /* ---------------- DI / Core ---------------- */

    val componentLock = Any()

    /**
     * inject() sets this to true before it fills anything, so a second attach skips building a new
     * set of adapters and sheets.
     */
    var isInjected = false

    /**
     * ensureWrappedContext builds this once, and every later call reuses it. getContext and
     * getHostContext return this wrapper rather than the raw host context.
     */
    var wrappedContext: ViewComponentManager.FragmentContextWrapper? = null

    /**
     * Holds the value of FragmentGetContextFix.isFragmentGetContextFixDisabled. When it is true,
     * getContext goes on to return the wrapper even while super.getContext() is null.
     */
    var skipContextFallback = false

    /**
     * Volatile because generatedComponent reads it outside the lock. The write made inside the
     * synchronized block is then visible to threads that skip the lock.
     */
    @Volatile
    var fragmentComponents: FragmentComponentManager? = null

    /**
     * messageCount reads its size, and a null value counts as 0 messages.
     */
    var realmInstance: RealmResults<SyncedEntity>? = null

    /**
     * This and the other lateinit fields below are assigned only in inject(). Reading one before
     * onAttach throws UninitializedPropertyAccessException.
     */
    lateinit var messageAdapter: ChatMessageAdapter

    lateinit var chatRepository: MessageQueryKt

    lateinit var cacheStore: AppConfig

    lateinit var viewEmptyAdapter: SuggestionAdapter

    lateinit var dataStore: Navigator

    /**
     * One sheet instance serves the whole life of the fragment. setup subscribes to its camera and
     * gallery clicks, and attachmentSheet and settingsLauncher return the same object.
     */
    lateinit var sheetMediaSource: MediaSourceSheetFragment

    lateinit var attachmentAdapter: FileAttachmentAdapter

    lateinit var prefs: AppPrefs

    lateinit var suggestAdapter: SuggestAdapter

    lateinit var textToSpeechManager: TextToSpeechManager

    /**
     * inject builds this sheet and sets its prefs before storing it, so the sheet never holds
     * unset prefs. setup listens to its optionClicks.
     */
    lateinit var sheetMenuCompose: ChatOptionsFragment

    /**
     * onPause hands PlayerTask(lsMediaPlayer, 4) to ContextHelper.execute each time the fragment
     * pauses.
     */
    lateinit var lsMediaPlayer: PlaybackController

    lateinit var sheetTextState: OptionSheetFragment

    lateinit var lsPrefs: SettingsPrefs

    /**
     * All five launchers are registered in field initializers, so registration happens while the
     * fragment is constructed, which the Activity Result API requires. Each LauncherResultCallback
     * gets its own index from 0 to 4, and that index tells one callback class which result
     * arrived.
     */
    val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture(), LauncherResultCallback(this, 0))

    val pickFileLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 1))

    val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia(), LauncherResultCallback(this, 2))

    val pickVideoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 3))

    /**
     * A PublishSubject keeps no past values, so anything emitted before setup subscribes is lost.
     * Values that reach setup's subscription go to ComposeAction kind 18. attachmentEvents exposes
     * this subject.
     */
    val promptSubject = PublishSubject.create<Any>()
    /**
     * Exposed as speechResults, which is the same instance. setup routes its values to
     * ComposeAction kind 6.
     */
    val speakSubject = PublishSubject.create<Any>()
    /**
     * Starts at 0, and lineCounter exposes it. setup skips the value that is current when it
     * subscribes and drops repeats. Pushing 2, 2, 3 therefore delivers 2 and then 3 to
     * ComposeAction kind 25.
     */
    val stateSubject = BehaviorSubject.createDefault(0)

    /* ---------------- ViewModel ---------------- */

    val composeViewModel: ComposeViewModel by viewModels()

    /**
     * Registered with index 4. intentLauncher exposes it cast to ActivityResultLauncher<Any?>, so
     * its input must still be an Intent at runtime.
     */
    val requestPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LauncherResultCallback(this, 4))

    /* ---------------- State ---------------- */

    var showEmptyView = true

    /**
     * pendingRequest, cameraUri and uri all read and write this one slot, so a write through any
     * of them replaces the value seen by the others.
     */
    var pendingUri: Uri? = null
    var pendingFlag = false
    /**
     * Read by setupListeners to show or hide bannerView. A change shows up only when
     * setupListeners runs again.
     */
    var showBanner = false
    /**
     * position aliases this field. Values 1, 2 and 3 hide the empty view in setupListeners, and
     * any other value leaves that choice to the remaining fields.
     */
    var pendingState = 0
    /**
     * Has no backing field of its own. It reads and writes currentTopicId, so pendingId, topicId,
     * conversationId and currentTopicId are a single value.
     */
    var pendingId: Long
        get() = currentTopicId
        set(value) {
            currentTopicId = value
        }
    /**
     * -1 means nothing is pending. Any other value hides the empty view, and pendingIndex exposes
     * it.
     */
    var pendingCode = -1
    /**
     * The suggestions property casts this to List<ChatSuggestion>, so only lists should be stored
     * here. Any other type fails when suggestions is read.
     */
    var pendingValue: Any = emptyList<Any>()
    /**
     * setupListeners writes this back into editText, so the text shows again when the view is
     * rebuilt.
     */
    var inputText = ""

    /**
     * A ComposeAction of kind 0, created once with the fragment. resultsHandler returns this same
     * instance.
     */
    val initialAction = ComposeAction(this, 0)

    /* ---------------- Layout Listener ---------------- */

    // The same instance is added in onResume() and removed in onPause()
    private val layoutListener = LayoutChangeListener(this)

    /* ---------------- Lifecycle ---------------- */

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        // Starts from the inflater the base fragment would use.
        val base = super.onGetLayoutInflater(savedInstanceState)
        // Clones the inflater with the component context wrapper, so views inflated through it get
        // the fragment's wrapped context instead of the plain one.
        return base.cloneInContext(
            FragmentComponentManager.createContextWrapper(base, this)
        )
    }

    override fun onPause() {
        // The listener is removed before super.onPause(), while this method still reads the binding.
        binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)

        // Runs on every pause, including pauses that do not end the screen.
        ContextHelper.execute(
            PlayerTask(lsMediaPlayer, 4)
        )

        super.onPause()
    }

    override fun onResume() {
        // The listener is added before super.onResume() runs.
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        // Each resume adds the listener again. That stays balanced only because onPause removes
        // the same instance each time.
        super.onResume()
    }

    /* ---------------- View Setup ---------------- */

    override fun setupListeners() {

        val act = activity
        // Without an activity none of the view setup below runs, but the click listeners at the
        // end are still set.
        if (act != null) {

            val topView = binding.viewTop
            // The cast assumes viewTop's parent hands out margin layout params. Any other params
            // type throws ClassCastException here.
            val lp = topView.layoutParams as ViewGroup.MarginLayoutParams

            val statusHeight = StatusBarUtils.getHeight(act)

            // The top margin follows the status bar height. For example, a reported height of 63
            // gives a margin of 63, and a reported 0 falls back to the dimension resource.
            lp.topMargin =
                if (statusHeight == 0)
                    ContextHelper.dimension(act, 2131165439).toInt()
                else
                    statusHeight

            // Assigning the params back makes the view lay itself out again with the new margin.
            topView.layoutParams = lp

            // The badge and the upgrade button both show only for users who are not premium, and
            // both hide for premium users.
            binding.badgePremium.visibility = if (!prefs.isPremium()) View.VISIBLE else View.GONE

            binding.buttonUpgrade.visibility = if (!prefs.isPremium()) View.VISIBLE else View.GONE

            binding.editText.setText(inputText)

            // The empty view shows only when nothing is pending and no topic is set. For example,
            // pendingState 4 with the other fields at their defaults shows it, while pendingId 12
            // or pendingCode 0 hides it.
            showEmptyView =
                pendingCode == -1 &&
                pendingState != 1 &&
                pendingState != 2 &&
                pendingState != 3 &&
                pendingId == -1L

            binding.viewEmpty.visibility =
                if (showEmptyView) View.VISIBLE else View.GONE

            binding.bannerView.visibility =
                if (showBanner) View.VISIBLE else View.GONE

            // Setting itemAnimator to null turns off the change animations on the messages,
            // suggest and empty lists. The attachments list keeps its default animator.
            binding.recyclerMessages.apply {
                setHasFixedSize(true)
                itemAnimator = null
                adapter = messageAdapter
            }

            binding.recyclerSuggest.apply {
                setHasFixedSize(true)
                itemAnimator = null
                adapter = suggestAdapter
            }

            binding.recyclerEmpty.apply {
                setHasFixedSize(true)
                itemAnimator = null
                adapter = viewEmptyAdapter
            }

            binding.recyclerAttachments.apply {
                setHasFixedSize(true)
                adapter = attachmentAdapter
            }

            // Fades the root to full opacity over 250 ms. The final argument is passed through to
            // ViewAnimator unchanged.
            ViewAnimator.fade(binding.root, 1.0f, 250L, 26)
        }

        // Called even when activity was null above; observeViewModel checks it again and then
        // launches nothing.
        observeViewModel()

        // Kinds 26 to 29 go to ComposeAction and kinds 0 to 3 go to ComposeClick. Each view gets
        // its own handler.
        ViewUtils.setClickListener(binding.bannerView, ComposeAction(this, 26), 1)
        ViewUtils.setClickListener(binding.buttonSend, ComposeAction(this, 27), 1)
        ViewUtils.setClickListener(binding.reset, ComposeAction(this, 28), 1)
        ViewUtils.setClickListener(binding.voice, ComposeAction(this, 29), 1)
        ViewUtils.setClickListener(binding.viewMenu, ComposeClick(this, 0), 1)
        ViewUtils.setClickListener(binding.buttonUpgrade, ComposeClick(this, 1), 1)
        ViewUtils.setClickListener(binding.badgePremium, ComposeClick(this, 2), 1)
        ViewUtils.setClickListener(binding.stop, ComposeClick(this, 3), 1)
    }

    /* ---------------- Observers ---------------- */

    fun observeViewModel() {
        val act = activity
        if (act != null) {
            // Every call starts a new coroutine with the activity captured at call time. Nothing
            // here cancels an earlier one, and lifecycleScope cancels them all when the lifecycle
            // ends.
            lifecycleScope.launch(Dispatchers.Main, block = ComposeLaunchBlock(this, act, null))
        }
    }

    /* ---------------- Bind Streams ---------------- */

    override fun setup() {

        // Pref changes are moved to the main thread before ComposeAction kind 10 touches views.
        val composeModeChanges = lsPrefs.composeMode.changes.observeOn(AndroidSchedulers.mainThread())
        val composeModeObserver = ComposeConsumer(2, ComposeAction(this, 10))
        // Each subscription is bound to this fragment's lifecycle, so it is disposed together with
        // it rather than by hand.
        composeModeChanges.autoDispose(this).subscribe(composeModeObserver)

        val promptSource = promptSubject
        val promptObserver = FunctionConsumer(17, ComposeAction(this, 18))
        promptSource.autoDispose(this).subscribe(promptObserver)

        val attachments = attachmentAdapter.attachments
        val attachmentsObserver = FunctionConsumer(24, ComposeAction(this, 19))
        // skip(1) drops the first value the attachments stream emits, so kind 19 sees only later
        // changes.
        attachments.skip(1).autoDispose(this).subscribe(attachmentsObserver)

        val attachmentsAdapter = attachmentAdapter
        val removeClicks = attachmentsAdapter.removeClicks
        val removeObserver = FunctionConsumer(25, ComposeAction(this, 20))
        removeClicks.autoDispose(this).subscribe(removeObserver)

        val emptyAdapter = viewEmptyAdapter
        val itemClicks = emptyAdapter.itemClicks
        val itemClickObserver = FunctionConsumer(26, ComposeAction(this, 21))
        itemClicks.autoDispose(this).subscribe(itemClickObserver)

        val longClickAdapter = viewEmptyAdapter
        val itemLongClicks = longClickAdapter.itemLongClicks
        val longClickObserver = FunctionConsumer(27, ComposeAction(this, 22))
        itemLongClicks.autoDispose(this).subscribe(longClickObserver)

        val mediaSheet = sheetMediaSource
        val cameraClicks = mediaSheet.cameraClicks
        val cameraObserver = FunctionConsumer(28, ComposeAction(this, 23))
        cameraClicks.autoDispose(this).subscribe(cameraObserver)

        val galleryMediaSheet = sheetMediaSource
        val galleryClicks = galleryMediaSheet.galleryClicks
        val galleryObserver = FunctionConsumer(29, ComposeAction(this, 24))
        galleryClicks.autoDispose(this).subscribe(galleryObserver)

        val stateSource = stateSubject
        val stateObserver = ComposeConsumer(0, ComposeAction(this, 25))
        // Only values pushed after the subscription, and only ones that differ from the previous
        // value, reach kind 25.
        stateSource.skip(1).distinctUntilChanged().autoDispose(this).subscribe(stateObserver)

        // Emits the current text first, then every change of the input field
        val inputField = binding.editText
        val inputObserver = ComposeConsumer(1, ComposeAction(this, 1))
        // skip(1) drops the initial text that textChanges emits, so kind 1 sees only edits.
        inputField.textChanges().skip(1).autoDispose(this).subscribe(inputObserver)

        val composeState = composeViewModel.composeState
        val composeStateObserver = ComposeConsumer(3, ComposeAction(this, 2))
        // distinctUntilChanged drops a compose state that equals the one before it, so kind 2 runs
        // only when the state actually changes.
        composeState.distinctUntilChanged().autoDispose(this).subscribe(composeStateObserver)

        // Text changes combined with the latest compose state
        val typedText = binding.editText
        val textChanges = typedText.textChanges()
        val model = composeViewModel
        val modelState = model.composeState
        // combineLatest emits only after both the text and the compose state have produced a
        // value. After that it re-runs MessageValidator whenever either source changes. The
        // initial text is not skipped on this stream, so it counts.
        val combinedInput = Observables.combineLatest(textChanges, modelState) { text, state -> MessageValidator.INSTANCE.invoke(text, state) as Boolean }.observeOn(AndroidSchedulers.mainThread())
        val combinedObserver = FunctionConsumer(9, ComposeAction(this, 3))
        combinedInput.autoDispose(this).subscribe(combinedObserver)

        val hoverAdapter = viewEmptyAdapter
        val unit = TimeUnit.MILLISECONDS
        // Hover events that arrive less than 500 ms apart collapse into the last one. Hovers at 0,
        // 200 and 400 ms give a single event at about 900 ms. Refresh events pass straight
        // through. Debounce delivers on a background scheduler, so the merged stream is moved to
        // the main thread.
        val hoverOrRefresh = Observable.merge(
            hoverAdapter.hoverEvents.debounce(500L, unit),
            composeViewModel.refreshEvents
        ).observeOn(AndroidSchedulers.mainThread())
        val hoverObserver = FunctionConsumer(10, ComposeAction(this, 4))
        hoverOrRefresh.autoDispose(this).subscribe(hoverObserver)

        val pinAdapter = viewEmptyAdapter
        val pinClicks = pinAdapter.pinClicks
        val pinObserver = FunctionConsumer(11, ComposeAction(this, 5))
        pinClicks.autoDispose(this).subscribe(pinObserver)

        val speakSource = speakSubject
        val speakObserver = FunctionConsumer(12, ComposeAction(this, 6))
        speakSource.autoDispose(this).subscribe(speakObserver)

        val scrollModel = composeViewModel
        val scrollEvents = scrollModel.scrollEvents
        val scrollObserver = FunctionConsumer(13, ComposeAction(this, 7))
        scrollEvents.autoDispose(this).subscribe(scrollObserver)

        val copyAdapter = messageAdapter
        val copyClicks = copyAdapter.copyClicks
        val copyObserver = FunctionConsumer(14, ComposeAction(this, 11))
        copyClicks.autoDispose(this).subscribe(copyObserver)

        val speechManager = textToSpeechManager
        val speakingState = speechManager.speakingState
        val speakingObserver = FunctionConsumer(15, ComposeAction(this, 9))
        speakingState.autoDispose(this).subscribe(speakingObserver)

        val speakAdapter = messageAdapter
        val speakClicks = speakAdapter.speakClicks
        val speakClickObserver = FunctionConsumer(16, ComposeAction(this, 8))
        speakClicks.autoDispose(this).subscribe(speakClickObserver)

        val shareAdapter = messageAdapter
        val shareClicks = shareAdapter.shareClicks
        val shareObserver = FunctionConsumer(18, ComposeAction(this, 12))
        shareClicks.autoDispose(this).subscribe(shareObserver)

        val messageModel = composeViewModel
        val messageScheduler = AndroidSchedulers.mainThread()
        // Message events are moved to the main thread before kind 13 handles them. reloadTopic
        // calls that same kind directly.
        val messageEvents = messageModel.messageEvents.observeOn(messageScheduler)
        val messageObserver = FunctionConsumer(19, ComposeAction(this, 13))
        messageEvents.autoDispose(this).subscribe(messageObserver)

        val suggestions = suggestAdapter
        val suggestionClicks = suggestions.suggestionClicks
        val suggestionObserver = FunctionConsumer(20, ComposeAction(this, 14))
        suggestionClicks.autoDispose(this).subscribe(suggestionObserver)

        // A change to either text size or text font runs kind 15.
        val textPrefChanges = Observable.merge(
            prefs.textSize.changes,
            prefs.textFont.changes
        )
        val textPrefObserver = FunctionConsumer(21, ComposeAction(this, 15))
        textPrefChanges.autoDispose(this).subscribe(textPrefObserver)

        val menuSheet = sheetMenuCompose
        val menuScheduler = AndroidSchedulers.mainThread()
        val optionClicks = menuSheet.optionClicks.observeOn(menuScheduler)
        val optionObserver = FunctionConsumer(22, ComposeAction(this, 16))
        optionClicks.autoDispose(this).subscribe(optionObserver)

        val bubbleSources: Iterable<Observable<*>> = listOf<Observable<*>>(
            prefs.bubbleStyle.changes,
            prefs.bubbleColor.changes,
            prefs.bubbleCorner.changes,
            prefs.bubblePadding.changes
        )
        // The four bubble prefs merge into one stream, so a change to any of them runs kind 17
        // once.
        val bubbleChanges = Observable.merge(bubbleSources)
        val bubbleObserver = FunctionConsumer(23, ComposeAction(this, 17))
        bubbleChanges.autoDispose(this).subscribe(bubbleObserver)
    }

    /* ---------------- Component ---------------- */

    fun ensureWrappedContext() {
        // Only the first call builds the wrapper and reads the fix flag. Later calls keep both
        // values.
        if (wrappedContext == null) {
            val context = super.getContext()
            // The cast to FragmentContextWrapper throws if createContextWrapper returns a
            // different type.
            wrappedContext = FragmentComponentManager.createContextWrapper(context, this) as ViewComponentManager.FragmentContextWrapper
            skipContextFallback = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked creation: the first check avoids the lock once the manager exists, and
        // the second check inside the lock stops two threads from each creating one.
        if (fragmentComponents == null) {
            val lock = componentLock
            synchronized(lock) {
                if (fragmentComponents == null) {
                    fragmentComponents = FragmentComponentManager(this)
                }
            }
        }
        // The field cannot be null here, because the block above assigns it whenever it was null.
        return fragmentComponents!!.generatedComponent()
    }

    fun inject() {
        if (!isInjected) {
            isInjected = true
            // The component is cast through ComposeFragmentInjector to FragmentComponentImpl. Any
            // other component type throws ClassCastException.
            val fragmentComponent = (generatedComponent() as ComposeFragmentInjector) as FragmentComponentImpl
            val singleton = fragmentComponent.singletonComponent
            messageAdapter = ChatMessageAdapter(singleton.imageRequestsProvider.get(), fragmentComponent.messageHandler)
            chatRepository = singleton.messageQueryProvider.get()
            cacheStore = singleton.appConfigProvider.get()
            viewEmptyAdapter = SuggestionAdapter(singleton.imageRequestsProvider.get())
            dataStore = fragmentComponent.activityComponent.navigator()
            singleton.imageRequestsProvider.get()
            sheetMediaSource = MediaSourceSheetFragment()
            attachmentAdapter = FileAttachmentAdapter(singleton.contextProvider.get())
            prefs = singleton.appPrefsProvider.get()
            suggestAdapter = SuggestAdapter()
            textToSpeechManager = singleton.textToSpeechProvider.get()
            // The sheet gets its prefs before it is published in sheetMenuCompose.
            val optionsSheet = ChatOptionsFragment()
            optionsSheet.prefs = fragmentComponent.singletonComponent.appPrefsProvider.get()
            sheetMenuCompose = optionsSheet
            lsMediaPlayer = singleton.playbackProvider.get()
            sheetTextState = OptionSheetFragment()
            RewardSheetFragment()
            lsPrefs = singleton.settingsPrefsProvider.get()
            // The three providers' results are cast to the types TopicObservable takes. Each cast
            // throws if the provided object is of another type.
            deleteTopics = TopicObservable(
                singleton.historyStoreProvider2.get() as app.chat.MessageRepository,
                singleton.messageQueryProvider.get(),
                singleton.historyRepositoryProvider2.get() as app.chat.ConfigHolder
            )
        }
    }

    /**
     * viewModels() uses this factory when it has no factory of its own, so composeViewModel is
     * created through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // The value from super is passed through DefaultViewModelFactories.getFragmentFactory with
        // this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)
    }

    /**
     * While detached this returns null, unless the fix flag says to go on. Otherwise it returns
     * the lazily built wrapper.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !skipContextFallback) {
            return null
        }
        ensureWrappedContext()
        return wrappedContext
    }

    /**
     * checkState throws IllegalStateException when a wrapper already exists for a different
     * activity. For example, a fragment kept across a new activity fails here.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = wrappedContext
        Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        // If both onAttach overloads run for one attach, the second finds the wrapper and
        // isInjected already set, so neither step repeats.
        ensureWrappedContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ensureWrappedContext()
        inject()
    }

    /* ---------------- The names the screen's other files use ---------------- */

    /** The resume use case's sibling that deletes topics (TopicObservable kind 0). */
    lateinit var deleteTopics: TopicObservable

    /** Whether the shown topic has messages (the options sheet enables its options then). */
    @JvmField
    var menuOptionsEnabled = false

    /**
     * hasMessages is the same value as menuOptionsEnabled.
     */
    var hasMessages: Boolean
        get() = menuOptionsEnabled
        set(value) {
            menuOptionsEnabled = value
        }

    /**
     * Counts the current Realm results, and gives 0 before any results are assigned.
     */
    val messageCount: Int
        get() = realmInstance?.size ?: 0

    /** True while the fragment has its view. */
    val isViewReady: Boolean
        get() = view != null

    /**
     * Reads the shared KeyboardState flag, not a value tracked by this fragment.
     */
    val isKeyboardOpen: Boolean
        get() = KeyboardState.visible

    val viewModel: ComposeViewModel
        get() = composeViewModel

    /** The shown topic's id (-1 for none yet); pendingId is the same. */
    @JvmField
    var currentTopicId = -1L

    /**
     * Writing topicId changes pendingId and currentTopicId too. The empty view's visibility
     * follows on the next setupListeners call.
     */
    var topicId: Long
        get() = pendingId
        set(value) {
            pendingId = value
        }

    val conversationId: Long
        get() = pendingId

    var position: Int
        get() = pendingState
        set(value) {
            pendingState = value
        }

    val pendingIndex: Int
        get() = pendingCode

    /**
     * The cast is unchecked, so a non-List value fails here and wrongly typed elements fail only
     * when they are read.
     */
    @Suppress("UNCHECKED_CAST")
    val suggestions: List<ChatSuggestion>
        get() = pendingValue as List<ChatSuggestion>

    val suggestionAdapter: SuggestionAdapter
        get() = viewEmptyAdapter

    val suggestionListAdapter: SuggestAdapter
        get() = suggestAdapter

    /**
     * chatSuggestionAdapter, getTopicAdapter and attachmentAdapter() all return the one attachment
     * adapter.
     */
    val chatSuggestionAdapter: FileAttachmentAdapter
        get() = attachmentAdapter

    fun getTopicAdapter(): FileAttachmentAdapter = attachmentAdapter

    fun attachmentAdapter(): FileAttachmentAdapter = attachmentAdapter

    fun messageAdapter(): ChatMessageAdapter = messageAdapter

    fun binding(): FragmentChatBinding = binding

    /**
     * Sets the same field that messageCount reads.
     */
    var realmResults: RealmResults<SyncedEntity>?
        get() = realmInstance
        set(value) {
            realmInstance = value
        }

    val resultsHandler: ComposeAction
        get() = initialAction

    /**
     * Values pushed here reach ComposeAction kind 25 only when they differ from the last value.
     */
    val lineCounter: BehaviorSubject<Int>
        get() = stateSubject

    /**
     * The same subject as speakSubject, so emitting here runs kind 6.
     */
    @JvmField
    val speechResults = speakSubject

    /**
     * The same subject as promptSubject, so emitting here runs kind 18.
     */
    val attachmentEvents: PublishSubject<Any>
        get() = promptSubject

    val navigator: Navigator
        get() = dataStore

    val messageRepo: MessageQueryKt
        get() = chatRepository

    val config: AppConfig
        get() = cacheStore

    val subscription: AppPrefs
        get() = prefs

    val sheetShareMessage: OptionSheetFragment
        get() = sheetTextState

    fun attachmentSheet(): MediaSourceSheetFragment = sheetMediaSource

    /** The media source sheet, opened from the empty view's upload card. */
    val settingsLauncher: MediaSourceSheetFragment
        get() = sheetMediaSource

    /**
     * Goes through the overridden getContext, so it returns the wrapper or null.
     */
    fun getHostContext(): Context? = context

    var pendingRequest: Uri?
        get() = pendingUri
        set(value) {
            pendingUri = value
        }

    /**
     * A second name for pendingUri; writing it replaces the value that pendingRequest and uri
     * read.
     */
    var cameraUri: Uri?
        get() = pendingUri
        set(value) {
            pendingUri = value
        }

    val uri: Uri?
        get() = pendingUri

    // The launchers, by what their results do.
    val cameraLauncher get() = pickImageLauncher

    @JvmField
    val cropLauncher = pickFileLauncher

    val resultLauncher get() = pickFileLauncher

    val pickMediaLauncher get() = pickAudioLauncher

    val documentPickerLauncher get() = pickVideoLauncher

    @Suppress("UNCHECKED_CAST")
    val intentLauncher: ActivityResultLauncher<Any?>
        get() = requestPermissionLauncher as ActivityResultLauncher<Any?>

    /** The sound setting that the options sheet's first row switches. */
    fun mainViewModel() = SoundSetting(prefs)

    /** Loads the topic again (after pendingId changed), with no follow-up chips of the last one. */
    fun reloadTopic() {
        // Kind 13 is the action that message events feed. Passing an empty list runs it as an
        // empty event would, before observeViewModel starts a new loading coroutine.
        ComposeAction(this, 13).invoke(emptyList<Suggest>())
        observeViewModel()
    }

    companion object {
        @JvmStatic
        fun showConfirmDialog(fragment: ComposeFragment) {
            // Nothing is shown when activity is null.
            val activity = fragment.activity
            // All text comes from string resources.
            if (activity != null) {
                val builder = MaterialAlertDialogBuilder(activity)
                val title = fragment.getString(2131952287)
                builder.setTitle(title)
                builder.setMessage(fragment.getString(2131952058))
                val positiveText = fragment.getString(2131952134)
                // ConfirmClickListener receives the fragment, so the positive button acts on it.
                // The negative button only gets a DialogDismissListener.
                val positiveListener = ConfirmClickListener(fragment, 0)
                builder.setPositiveButton(positiveText, positiveListener)
                val negativeText = fragment.getString(2131951684)
                val negativeListener = DialogDismissListener(0)
                builder.setNegativeButton(negativeText, negativeListener)
                // show() creates the dialog and displays it in one step.
                builder.show()
            }
        }

        /** Hides the keyboard of the fragment's input. */
        @JvmStatic
        fun closeKeyboard(fragment: ComposeFragment) {
            // Reading the binding needs the fragment's view. If the input is not attached, its
            // window token is null and the keyboard is left as it is.
            val input = fragment.binding.edtMessage
            (input.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(input.windowToken, 0)
        }
    }
}
