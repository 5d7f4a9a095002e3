/*
 * Hosts the main screen: a ViewPager2 fed by a lazily built FragmentPageAdapter, with five bottom
 * tabs that switch pages on click. Hilt is wired in by hand: onAttach wraps the context in a
 * FragmentContextWrapper and injects colorManager and presenterFactory once from the singleton
 * component, getContext returns that wrapper, and onGetLayoutInflater inflates through it.
 * setupListeners binds each tab to a TabClickHandler carrying its index and installs the adapter.
 * The page-change callback is registered in onResume and removed in onPause, so it runs only while
 * the fragment is resumed.
 */
package ui.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.collections.CollectionsKt;

import com.basic.common.widget.LsConstraintView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;

import app.core.TextToSpeechManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.ui.binding.ViewPagerBinding;

import app.di.AppConfig;
import app.di.FragmentComponent;
import app.di.SingletonComponent;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import app.navigation.NavigationHandler;

import pager.PageChangeCallback;

import app.theme.ColorManager;

import app.ui.BindingFragment;
import app.ui.FragmentPageAdapter;

import app.util.FileUtil;
import app.util.StringUtils;
import app.util.ViewAnimator;
import app.util.ViewUtils;

public final class MainFragment extends BindingFragment implements GeneratedComponentManager {
    public ColorManager colorManager;
    /**
     * Created at most once under componentLock with double-checked locking; volatile so a thread
     * that sees it non-null sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public ViewComponentManager.FragmentContextWrapper contextWrapper;
    /**
     * True when Hilt's fragment getContext fix is disabled; getContext then keeps returning the
     * wrapper even after super.getContext() becomes null.
     */
    public boolean hasContextWrapper;
    /**
     * Both onAttach overloads call injectDependencies, and this flag makes the injection happen
     * once.
     */
    public boolean injected = false;

    public TextToSpeechManager presenterFactory;
    /**
     * Built on first getValue; setupListeners uses it for the adapter and the page count, and
     * TabTranslationAction divides by the same count.
     */
    public final Lazy pagerAdapter = FileUtil.lazy(new NavigationHandler(8, this));

    public final PageChangeCallback pageChangeCallback = new PageChangeCallback(3, this);

    public MainFragment() {
        super(MainFragmentBindingInflater.BINDING_INFLATER);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get the Hilt wrapper context instead of the plain host
        // context.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onPause() {
        ((ViewPagerBinding) this.getBinding()).viewPager.unregisterOnPageChangeCallback(this.pageChangeCallback);
        super.onPause();
    }

    @Override
    public final void onResume() {
        ((ViewPagerBinding) this.getBinding()).viewPager.registerOnPageChangeCallback(this.pageChangeCallback);
        super.onResume();
    }

    @Override
    public final void setup() {
    }

    @Override
    public final void setupListeners() {
        int index = 0;
        // Tabs are paired by position, so tab k, from 0 to 4, moves the pager to page k.
        for (Object obj : CollectionsKt.listOf(new BottomTab[]{new BottomTab(((ViewPagerBinding) this.getBinding()).constraintView1, ((ViewPagerBinding) this.getBinding()).imageView1), new BottomTab(((ViewPagerBinding) this.getBinding()).constraintView2, ((ViewPagerBinding) this.getBinding()).imageView2), new BottomTab(((ViewPagerBinding) this.getBinding()).constraintView3, ((ViewPagerBinding) this.getBinding()).imageView3), new BottomTab(((ViewPagerBinding) this.getBinding()).constraintView4, ((ViewPagerBinding) this.getBinding()).imageView4), new BottomTab(((ViewPagerBinding) this.getBinding()).constraintView5, ((ViewPagerBinding) this.getBinding()).imageView5)})) {
            int next = index + 1;
            // The index only turns negative after int overflow, which a five-item list cannot
            // reach.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ViewUtils.setClickListener(((BottomTab) obj).viewClicks, new TabClickHandler(this, index), 1);
            index = next;
        }
        ViewPager2 viewPager2 = ((ViewPagerBinding) this.getBinding()).viewPager;
        // With swiping off, pages change only through tab clicks or code.
        viewPager2.setUserInputEnabled(false);
        Lazy stateProperty = this.pagerAdapter;
        viewPager2.setAdapter((FragmentPageAdapter) stateProperty.getValue());
        // The limit equals the page count, e.g. 5 pages with limit 5, so no page ever falls
        // outside the retained range.
        viewPager2.setOffscreenPageLimit(((FragmentPageAdapter) stateProperty.getValue()).fragments.size());
        LsConstraintView lsConstraintView = ((ViewPagerBinding) this.getBinding()).root;
        Intrinsics.checkNotNullExpressionValue(lsConstraintView, "getRoot(...)");
        ViewAnimator.animate(lsConstraintView, 1.0f, 0L, 30);
    }

    public final ColorManager getColorManager() {
        ColorManager colorManager = this.colorManager;
        if (colorManager != null) {
            return colorManager;
        }
        // Reading colorManager before injection throws UninitializedPropertyAccessException
        // instead of returning null.
        Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        throw null;
    }

    /**
     * Creates the wrapper once from the base context; hasContextWrapper is set alongside it and
     * means nothing before this runs.
     */
    public final void ensureContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasContextWrapper = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final void injectDependencies() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        // The generated component is cast through MainFragmentInjector to reach the singleton
        // component whose providers fill the fields.
        SingletonComponent singletonComponent = ((FragmentComponent) (MainFragmentInjector) generatedComponent()).singletonComponent;
        this.colorManager = (ColorManager) singletonComponent.storage.get();
        AppConfig appConfig = (AppConfig) singletonComponent.networkRepository.get();
        this.presenterFactory = (TextToSpeechManager) singletonComponent.subscriptionManagerRef.get();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unsynchronized test skips the lock once the manager exists,
        // and the second test stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the default factory returned by the superclass.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasContextWrapper) {
            return null;
        }
        ensureContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ViewComponentManager.FragmentContextWrapper wrapper = this.contextWrapper;
        // A wrapper kept from an earlier attach must belong to the same activity; otherwise the
        // check fails with this message.
        StringUtils.require(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectDependencies();
    }

    @Override
    public final void onAttach(Context host) {
        // Repeated calls are harmless because ensureContextWrapper and injectDependencies each
        // check their own state first.
        super.onAttach(host);
        ensureContextWrapper();
        injectDependencies();
    }
}
