/*
 * Runs a screen with a category list and a two-column prompt grid, built from injected adapters,
 * prompt storage and preferences. Both onAttach overloads fill the injected fields from a lazily
 * built component, so those fields are usable only after attach. observeData then ties adapter
 * signals, theme colour, favourites and subscription-related preferences to the view, and each
 * subscription is disposed with the lifecycle. Tapping a prompt opens the compose screen, and
 * results from permissionLauncher go to PromptResultDispatcher, which does the same after a short
 * delay.
 */
package app.prompt

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.view.isGone
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.chat2.PromptTemplate as FavouritePrompt
import app.chat2.PromptCategory
import app.core.FavouritePromptManager
import app.di.ComponentHolder
import app.prefs.AppPrefs
import app.prefs.SettingsPrefs
import io.reactivex.subjects.PublishSubject
import app.singletons.AppComponent
import app.singletons.AppModule
import app.ui.BindingFragment
import app.ui.binding.FragmentPromptBinding
import app.util.ActivityLaunchers
import app.util.CheckHelper
import app.util.ContextFixer
import app.util.ContextHelper
import app.util.StatusBarUtils
import app.util.ViewAnimator
import app.util.ViewModelStores
import app.util.onClick
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose as autoDisposable
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class PromptFragment : PromptListFragment(
    FragmentPromptBinding::inflate
), ComponentHolder {
    @Inject
    internal lateinit var categoryPromptAdapter: CategoryPromptAdapter

    @Inject
    internal lateinit var promptAdapter: PromptListAdapter

    @Inject
    internal lateinit var promptRepository: FavouritePromptManager

    @Inject
    internal lateinit var prefs: AppPrefs

    @Inject
    internal lateinit var lsPrefs: SettingsPrefs

    /**
     * The launcher is registered in the constructor because result launchers must be registered
     * before the fragment is created. Each result is handled in a coroutine bound to the
     * fragment's lifecycle.
     */
    init { permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        lifecycleScope.launch {
            PromptResultDispatcher(result, this@PromptFragment).dispatch()
        }
    }
    }

    override fun setup() = observeData()

    override fun setupListeners() = initView()

    // The members the Java callbacks (PromptScreenAction, PromptSpanSizeLookup) read.
    override fun getCategoryPromptAdapter(): CategoryPromptAdapter = categoryPromptAdapter

    override fun getPromptAdapter(): PromptListAdapter = promptAdapter

    override fun getPrefs(): AppPrefs = prefs

    /**
     * The inflater is cloned over a context wrapper bound to this fragment, so views inflated here
     * get the fragment-scoped context instead of the plain activity context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this))
    }

    override fun observeData() {
        lsPrefs.themeColor.changesFlow()
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(scope())
            .subscribe(::transformTheme)
        promptAdapter.favouriteSignal
            .autoDisposable(scope())
            .subscribe(PromptScreenAction(this, 1)::invoke)
        promptAdapter.promptSignal
            .autoDisposable(scope())
            .subscribe(::launchCompose)
        categoryPromptAdapter.selectionSignal
            .distinctUntilChanged()
            .autoDisposable(scope())
            .subscribe(PromptScreenAction(this, 3)::invoke)
        resultSubject
            .distinctUntilChanged()
            .map { category -> promptRepository.getPrompts(category) }
            .autoDisposable(scope())
            .subscribe(::selectCategory)
        prefs.favourites.changesFlow()
            .map(PromptScreenAction(this, 4)::invoke)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDisposable(scope())
            .subscribe(PromptScreenAction(this, 5)::invoke)
        // Whenever either the sort order or the enabled preference emits, the premium banner's
        // visibility is worked out again from isSubscribed().
        Observables.combineLatest(
            prefs.sortOrderMutableFlow.changesFlow(),
            prefs.enabledMutableFlow.changesFlow()
        )
            .autoDisposable(scope())
            .subscribe { binding.viewPremium.isGone = prefs.isSubscribed() }
    }

    override fun initView() {
        activity?.let { activity ->
            binding.viewTop.apply {
                layoutParams = (layoutParams as MarginLayoutParams).apply {
                    // Status bar height, or a fixed dimension when it is not known
                    val height = StatusBarUtils.getHeight(activity)
                    // A reported height of 0 means the status bar height is unknown, so the fixed
                    // dimension is used instead. A height of 72 becomes a top margin of 72.
                    topMargin = if (height == 0) {
                        ContextHelper.getDimension(activity, 2131165439).toInt()
                    } else {
                        height
                    }
                }
            }
            binding.viewPremium.isGone = prefs.isSubscribed()
            binding.recyclerCategory.apply {
                setHasFixedSize(true)
                // With no item animator, category changes redraw at once and do not run change
                // animations.
                itemAnimator = null
                adapter = categoryPromptAdapter
            }
            binding.recyclerPrompt.apply {
                setHasFixedSize(true)
                // The grid has two columns, and PromptSpanSizeLookup decides how many of them each
                // item spans.
                layoutManager = object : GridLayoutManager(activity, 2) {
                    override fun supportsPredictiveItemAnimations(): Boolean = false
                }.apply {
                    spanSizeLookup = PromptSpanSizeLookup(this@PromptFragment)
                }
                adapter = promptAdapter
            }
            // The root fades in to full opacity once the lists are bound.
            ViewAnimator.animateAlpha(binding.root, 1f)
        }
        binding.viewCreatePrompt.onClick {
            PromptScreenAction(this@PromptFragment, 9).invoke(it)
        }
        binding.viewPremium.onClick {
            activity?.let(ActivityLaunchers::launchBillingAndFinish)
        }
    }

    /**
     * The list is replaced only when it differs from what the grid already holds. Right after
     * updateData, the layout manager saves its state and restores it, which is meant to keep the
     * current scroll position.
     */
    private fun selectCategory(favourites: List<FavouritePrompt>) {
        (binding.recyclerPrompt.adapter as? PromptListAdapter)?.promptList?.let { list ->
            if (list != favourites) {
                promptAdapter.updateData(favourites)
                binding.recyclerPrompt.layoutManager?.onRestoreInstanceState(binding.recyclerPrompt.layoutManager?.onSaveInstanceState())
            }
        }
    }

    private fun updateDb(prompt: FavouritePrompt) {
        val delayTime = 250L
        lifecycleScope.launch {
            delay(delayTime)
            // Templates are constants, so the prompt itself is written.
            promptRepository.updateDatabase(prompt)
        }
    }

    private fun launchCompose(prompt: FavouritePrompt) {
        activity?.let { activity ->
            ActivityLaunchers.startComposeWithPrompt(activity, prompt.idPrompt)
        }
    }

    private fun transformTheme(color: Int) {
        binding.viewCreatePrompt.backgroundTintList = ColorStateList.valueOf(color)
    }

    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val lock: Any = Any()
    private var hiltComponentManager: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected = false

    final override fun generatedComponent(): Any {
        // Double-checked locking: the volatile read skips the lock once the manager exists, and
        // the second check inside the lock stops two threads from each building one.
        return componentManager ?: synchronized(lock) {
            componentManager ?: run {
                buildComponentManager().also {
                    componentManager = it
                }
            }
        }.generatedComponent()
    }

    private fun buildComponentManager(): FragmentComponentManager = FragmentComponentManager(this)

    /**
     * The default ViewModel factory is wrapped by ViewModelStores so that ViewModels are created
     * through this fragment's component.
     */
    final override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() =
        ViewModelStores.wrapFactory(
            this,
            super.defaultViewModelProviderFactory,
        )

    final override fun getContext(): Context? = super.getContext().let { context: Context? ->
        if (context != null || disableGetContextFix) {
            initHiltComponent()
            hiltComponentManager
        } else {
            null
        }
    }

    @Deprecated("Deprecated in Java")
    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Attaching again is allowed only when the wrapper's activity is the same activity, so a
        // retained fragment cannot move between activities with a stale component.
        CheckHelper.checkState(hiltComponentManager == null || FragmentComponentManager.findActivity(hiltComponentManager!!) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.")
        initHiltComponent()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // On AndroidX, super.onAttach(context) also calls the Activity overload, so both paths
        // reach inject(), and the injected flag makes the second call return early.
        initHiltComponent()
        inject()
    }

    /**
     * Creates the wrapped context once; kept apart from inject() so that getContext()
     * can be served before onAttach.
     */
    private fun initHiltComponent() {
        if (hiltComponentManager == null) {
            hiltComponentManager = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = ContextFixer.needsFix(super.getContext())
        }
    }

    private fun inject() {
        // The flag keeps the adapters from being rebuilt, and subscriptions from being lost, when
        // both onAttach overloads run.
        if (injected) {
            return
        }
        injected = true
        (generatedComponent() as AppComponent).module.let { module: AppModule ->
            categoryPromptAdapter = CategoryPromptAdapter(
                module.storage.get(),
                module.promptManagerRef.get(),
            )
            // The adapters are built directly from module providers, and they share the same
            // prompt manager instance that is kept as promptRepository.
            promptAdapter = PromptListAdapter(
                module.preferencesStore.get(),
                module.promptManagerRef.get(),
            )
            // Resolved from the provider but not kept
            module.storage.get()
            promptRepository = module.promptManagerRef.get()
            // The base class's favouritePromptManager receives the same instance as
            // promptRepository.
            favouritePromptManager = promptRepository
            prefs = module.preferencesStore.get()
            lsPrefs = module.lsPreferences.get()
        }
    }
}
