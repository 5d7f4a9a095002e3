package app.settings

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.menu.LanguageSheetFragment
import app.prefs.SettingsPrefs
import app.prefs.AppPrefs
import app.theme.ColorManager
import app.ui.binding.SettingBinding
import app.util.ContextHelper
import app.util.animateAlpha
import app.util.clickWithDebounce
import app.util.getDimens
import app.ui.BindingFragment
import dagger.hilt.android.AndroidEntryPoint
import android.content.Context
import app.di.FragmentInjector
import com.uber.autodispose.android.lifecycle.autoDispose
import dagger.hilt.android.internal.managers.FragmentComponentManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Dependencies are injected as fields, so they are not available until the fragment is attached.
 */
@AndroidEntryPoint
class SettingFragment :
    ChoiceDialogHost,
    BindingFragment<SettingBinding>(SettingBinding::inflate) {
    /**
     * Each subscription's lifetime is tied to the fragment's lifecycle (autoDispose), so it does not
     * dispose of them here.
     */
    override fun setup() {
        val unit = TimeUnit.MILLISECONDS
        val scheduler = Schedulers.computation()

        val languageChanges = lsPrefs.language.asObservable().skip(1).debounce(250, unit, scheduler).observeOn(AndroidSchedulers.mainThread())
        languageChanges.autoDispose(this).subscribe(SettingsActionHandler(this, 1)::invoke)

        // Same pipeline as language changes.
        val themeChanges = lsPrefs.theme.asObservable().skip(1).debounce(250, unit, scheduler).observeOn(AndroidSchedulers.mainThread())
        themeChanges.autoDispose(this).subscribe(SettingsActionHandler(this, 0)::invoke)

        // Display style changes go straight to the adapter, with no debounce and no thread switch.
        val styleChanges = prefs.displayStyle.asObservable().distinctUntilChanged().skip(1)
        styleChanges.autoDispose(this).subscribe(SettingsActionHandler(this, 2)::invoke)
        // The sound switch's row follows the chat options sheet, which sets the same preference
        // while this tab is not resumed: its first value, on resume, refreshes the row too.
        prefs.toggle.asObservable().autoDispose(this).subscribe { settingAdapter.notifyItemChanged(0) }

        val languageClicks = settingAdapter.languageClicks
        languageClicks.autoDispose(this).subscribe(SettingsActionHandler(this, 4)::invoke)

        val themeClicks = settingAdapter.themeClicks
        themeClicks.autoDispose(this).subscribe(SettingsActionHandler(this, 3)::invoke)

        val itemClicks = settingAdapter.itemClicks
        itemClicks.autoDispose(this).subscribe(SettingsActionHandler(this, 5)::invoke)

        // Both preference streams are combined, and the overlay visibility is always read again
        // from prefs instead of from the emitted values.
        val launchChanges = Observable.merge(prefs.tutorialShown.asObservable(), prefs.firstLaunchCompleted.asObservable())
        launchChanges.autoDispose(this).subscribe(SettingsActionHandler(this, 6)::invoke)
    }

    @Inject
    lateinit var settingAdapter: SettingsAdapter

    @Inject
    lateinit var lsPrefs: SettingsPrefs

    @Inject
    lateinit var colorManager: ColorManager

    @Inject
    lateinit var sheetLanguage: LanguageSheetFragment

    override fun setupListeners() {
        val ctx = this.activity
        if (ctx != null) {
            getBinding().clContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                val statusBarHeight = ContextHelper.getStatusBarHeight(ctx)
                // Falls back to a fixed dimension when the status bar height is unknown
                topMargin = if (statusBarHeight == 0) ctx.getDimens(2131165439).toInt()
                else statusBarHeight
            }

            getBinding().v1.visibility = if (!prefs.isFirstLaunchCompleted()) View.VISIBLE
            else View.GONE

            getBinding().rvRvWrapper.apply {
                setHasFixedSize(true)
                // With no item animator, notifyDataSetChanged redraws rows without change
                // animations.
                itemAnimator = null
                adapter = settingAdapter
            }

            getBinding().root.animateAlpha(alpha = 1f, duration = 1000L)
        }
        // The listener is set even when the activity is null, while the other setup needs it.
        getBinding().v1.clickWithDebounce(listener = deactivateMenuClosure)
    }

    @Inject
    override lateinit var prefs: AppPrefs

    /**
     * Each read of this property builds a new lambda; it marks the first launch complete and hides
     * the overlay at once.
     */
    private val deactivateMenuClosure: (View?) -> Unit
        get() = {
            prefs.setFirstLaunchCompleted(true)
            getBinding().v1.visibility = View.GONE
        }

    /**
     * Hilt's code generator, which would fill the @Inject fields, isn't run here: the fragment's
     * component fills them once the fragment is attached to its activity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as FragmentInjector).inject(this)
    }
}
