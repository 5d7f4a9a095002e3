/*
 * Search screen that shows prompts in a two-column grid and routes typing, prompt clicks and a
 * button press to FragmentAction with indices 0, 1 and 2. It also injects itself: onAttach wraps
 * the host context, builds the component lazily and creates promptAdapter once from app-level
 * providers. Both setup paths read promptAdapter, so onAttach must run before them or the lateinit
 * access throws.
 */
package app.search2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.component.ColorAware
import app.databinding.FragmentSearchBinding
import app.di.FragmentComponent
import com.uber.autodispose.android.lifecycle.scope
import com.uber.autodispose.autoDispose
import app.prompt.PromptListAdapter
import app.prompt.PromptSpanSizeLookup
import app.ui.BindingFragment
import app.util.ContextHelper
import app.util.DimensionResolver
import app.util.getDimensionPixelSize
import app.util.getStatusBarSize
import app.util.setOnClickCallback
import dagger.hilt.android.internal.managers.FragmentComponentManager as g_2
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as i_2
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class SearchFragment :
    BindingFragment<FragmentSearchBinding>(FragmentSearchBinding::inflate),
    ColorAware {

    /**
     * Assigned once in onAttach; reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promptAdapter: PromptListAdapter

    // region Injection
    private var componentManager: i_2? = null

    /**
     * Set in injectIfNeeded from ContextHelper; getContext uses it to decide whether to return
     * null when the base context is missing.
     */
    private var contextInjected = false
    private val componentLock = Any()

    /**
     * Volatile so that the null check outside the lock sees an instance fully published by another
     * thread.
     */
    @Volatile
    private var generatedComponentManager: g_2? = null
    /**
     * Guards the one-time adapter creation shared by both onAttach overloads.
     */
    private var injected = false

    /**
     * Clones the inflater into a context wrapper built from this fragment, so views inflated here
     * resolve against that wrapper.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(g_2.createContextWrapper(inflater, this))
    }
    // endregion

    override fun setup() = initObservable()

    override fun setupListeners() = initView()

    override fun initObservable() {
        // skip(1) drops the stream's first emission, and debounce waits for 250 ms without a
        // change, so quickly typing "abc" yields one event. observeOn returns to the main thread
        // because debounce emits on the computation scheduler.
        binding.searchInput.textChanges().skip(1)
            .debounce(250L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose(scope())
            .subscribe(FragmentAction(this, 0)::invoke)

        val adapter = promptAdapter
        val promptClicks = adapter.clicks
        // autoDispose(scope()) ends both subscriptions with the fragment's lifecycle.
        promptClicks.autoDispose(scope()).subscribe(FragmentAction(this, 1)::invoke)
    }

    override fun initView() {
        // Skipped entirely while no activity is attached, which leaves the header margin and the
        // grid unset.
        activity?.apply {
            binding.header.apply {
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // Uses the status bar height as top margin and falls back to a dimension
                    // resource when the height is 0.
                    topMargin = getStatusBarSize().takeIf { it != 0 } ?: getDimensionPixelSize(2131165439).toInt()
                }
            }
            binding.recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = object : GridLayoutManager(context, 2) {
                    override fun supportsPredictiveItemAnimations() = true
                }
                    .apply {
                        spanSizeLookup = PromptSpanSizeLookup(this@SearchFragment, 1)
                    }
                // The grid starts with an empty item list.
                adapter = promptAdapter.apply {
                    setItems(emptyList<Any>())
                }
            }
        }

        // Button clicks go to FragmentAction with index 2.
        binding.button.setOnClickCallback(FragmentAction(this, 2))
    }

    /**
     * The wrapper is created only once; later calls keep the first one.
     */
    private fun injectIfNeeded() {
        if (componentManager == null) {
            componentManager = g_2.createContextWrapper(super.getContext(), this) as i_2
            contextInjected = ContextHelper.isGetContextFixDisabled(super.getContext())
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked locking: the lock is taken only while no manager exists, and the inner
        // check stops two threads that both passed the outer one from creating two.
        if (generatedComponentManager == null) {
            synchronized(componentLock) {
                if (generatedComponentManager == null) {
                    generatedComponentManager = g_2(this)
                }
            }
        }
        return generatedComponentManager!!.generatedComponent()
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // Hands the default ViewModel factory to DimensionResolver and uses the factory it
            // returns for this fragment's view models.
            return DimensionResolver.getFragmentFactory(this, super.defaultViewModelProviderFactory)
        }


    override fun getContext(): Context? {
        // Returns null when there is no base context and the flag is false; otherwise it injects
        // on demand and returns the wrapper instead of the raw host context.
        if (super.getContext() == null && !contextInjected) {
            return null
        }
        injectIfNeeded()
        return componentManager
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectIfNeeded()
        if (!injected) {
            injected = true
            // The casts require the generated component to implement both SearchFragmentInjector
            // and FragmentComponent, or a ClassCastException is thrown.
            val fragmentComponent = generatedComponent() as SearchFragmentInjector as FragmentComponent
            val appComponent = fragmentComponent.appComponent
            promptAdapter = PromptListAdapter(
                appComponent.appPrefsProvider.get(),
                appComponent.favouritePromptManagerProvider.get()
            )
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val componentManager = componentManager
        // An existing wrapper must resolve to this same activity; reattaching to a different one
        // makes check throw IllegalStateException.
        check(
            componentManager == null ||
                g_2.findActivity(componentManager) === activity,
        ) {
            "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained."
        }
        injectIfNeeded()
        // This is the same one-time setup as the Context overload: whichever overload runs first
        // creates the adapter, and the flag makes the other skip it.
        if (!injected) {
            injected = true
            val fragmentComponent = generatedComponent() as SearchFragmentInjector as FragmentComponent
            val appComponent = fragmentComponent.appComponent
            promptAdapter = PromptListAdapter(
                appComponent.appPrefsProvider.get(),
                appComponent.favouritePromptManagerProvider.get()
            )
        }
    }
}
