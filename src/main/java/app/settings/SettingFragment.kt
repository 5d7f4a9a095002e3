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
import U6.B
import U6.L_2
import U6.n_2
import U6.o_2
import U6.p
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Dependencies are injected as fields, so they are not available until the fragment is attached.
 */
@AndroidEntryPoint
class SettingFragment :
    BindingFragment<SettingBinding>(SettingBinding::inflate) {
    /**
     * Each subscription's lifetime is tied to a scope from y0.a_2.f(f()), so the fragment does not
     * dispose of them here.
     */
    override fun observe() {
        val unit = TimeUnit.MILLISECONDS
        val scheduler = c7.f.a

        val languageChanges = n_2(p(lsPrefs.language.o as B, 1), unit, scheduler).i(K6.b_2.a())
        val languageScope = y0.a_2.f(f())
        // Failures while subscribing are reported and rethrown as NullPointerException
        try {
            languageChanges.d(r6.c_2(languageScope.k as S6.a_2, R6.d_2 { settingAdapter.notifyDataSetChanged() }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw y0.a_2.g(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        // Same pipeline as language changes, with one more p(..., 0) step before switching
        // threads.
        val themeChanges = p(n_2(p(lsPrefs.theme.o as B, 1), unit, scheduler), 0).i(K6.b_2.a())
        val themeScope = y0.a_2.f(f())
        try {
            themeChanges.d(r6.c_2(themeScope.k as S6.a_2, R6.d_2 { settingAdapter.notifyDataSetChanged() }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw y0.a_2.g(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        // Display style changes go straight to the adapter, with no debounce and no thread switch.
        val styleChanges = prefs.displayStyle.o as B
        val styleScope = y0.a_2.f(f())
        try {
            styleChanges.d(L_2(o_2(r6.c_2(styleScope.k as S6.a_2, R6.d_2 { settingAdapter.notifyDataSetChanged() }))))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw y0.a_2.g(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        val languageClicks = settingAdapter.languageClicks
        val languageClickScope = y0.a_2.f(f())
        try {
            languageClicks.d(r6.c_2(languageClickScope.k as S6.a_2, R6.d_2 { settingsMenu.show(childFragmentManager, null) }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw y0.a_2.g(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        val themeClicks = settingAdapter.themeClicks
        val themeClickScope = y0.a_2.f(f())
        try {
            // A theme click recreates the activity so the whole screen is rebuilt with the new
            // theme.
            themeClicks.d(r6.c_2(themeClickScope.k as S6.a_2, R6.d_2 { activity?.recreate() }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw y0.a_2.g(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        val itemClicks = settingAdapter.itemClicks
        val itemClickScope = y0.a_2.f(f())
        try {
            itemClicks.d(r6.c_2(itemClickScope.k as S6.a_2, R6.d_2 { settingAdapter.notifyDataSetChanged() }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw y0.a_2.g(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }

        // Both preference streams are combined, and the overlay visibility is always read again
        // from prefs instead of from the emitted values.
        val launchChanges = I6.c_2.h(prefs.tutorialShown.o as B, prefs.firstLaunchCompleted.o as B)
        val launchScope = y0.a_2.f(f())
        try {
            launchChanges.d(r6.c_2(launchScope.k as S6.a_2, R6.d_2 {
                getBinding().v1.visibility = if (!prefs.isFirstLaunchCompleted()) View.VISIBLE
                else View.GONE
            }))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            throw y0.a_2.g(e, e, "Actually not, but can't throw other exceptions due to RS", e)
        }
    }

    @Inject
    lateinit var settingAdapter: SettingsAdapter

    @Inject
    lateinit var lsPrefs: SettingsPrefs

    @Inject
    lateinit var dataCache: ColorManager

    @Inject
    lateinit var settingsMenu: LanguageSheetFragment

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
    lateinit var prefs: AppPrefs

    /**
     * Each read of this property builds a new lambda; it marks the first launch complete and hides
     * the overlay at once.
     */
    private val deactivateMenuClosure: (View?) -> Unit
        get() = {
            prefs.setFirstLaunchCompleted(true)
            getBinding().v1.visibility = View.GONE
        }
}
