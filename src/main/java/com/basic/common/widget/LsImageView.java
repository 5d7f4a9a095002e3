/*
 * An image view whose image tint and background tint come from two theme color positions, and
 * follow theme changes while attached. The constructor injects the ColorManager, reads both
 * positions from the imageView styleable, and outside the layout editor applies them through
 * setTint and applyBackgroundTint without animation. In the editor it resolves the same positions
 * with ColorResolver and applies them through ViewUtils. Attaching registers with ThemeManager so
 * onUpdated can reapply both tints; detaching unregisters and cancels the last stored animation.
 */
package com.basic.common.widget;

import util.ColorResolver;
import app.util.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ServiceComponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import res.Styleables;

import app.theme.ColorManager;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import inject.ImageViewComponent;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

import app.ui.tint.ViewTintUpdater;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class LsImageView extends AppCompatImageView implements ThemeChangeListener, GeneratedComponentManager<Object> {
    /**
     * Theme color position for the image tint, from index 1 of the imageView styleable; -1 when
     * absent.
     */
    public int tintColorAttr;
    public ColorManager colorManager;
    /**
     * Created by the first generatedComponent call and reused afterwards.
     */
    public ViewComponentManager componentManager;
    /**
     * Theme color position for the background tint, from index 0; -1 when absent.
     */
    public int backgroundColorAttr;

    /**
     * Holds the last animation started by setTint or applyBackgroundTint, so onDetachedFromWindow
     * can cancel it.
     */
    public android.animation.ValueAnimator colorAnimator;

    public boolean componentInjected;

    public LsImageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.checkNotNullParameter((Object)context, "context");
        // Hilt field injection, done once
        if (!this.componentInjected) {
            this.componentInjected = true;
            final ImageViewComponent view = (ImageViewComponent)generatedComponent();
            final ServiceComponent component = (ServiceComponent)view;
            // The ColorManager comes from the singleton component reached through the cast view
            // component.
            final ColorManager colorManager = (ColorManager)component.__impl.colorManagerProvider.get();
            this.colorManager = colorManager;
        }
        this.tintColorAttr = -1;
        this.backgroundColorAttr = -1;
        final TypedArray attrsLs = context.obtainStyledAttributes(attrs, Styleables.imageView);
        this.tintColorAttr = attrsLs.getInt(1, -1);
        this.backgroundColorAttr = attrsLs.getInt(0, -1);
        attrsLs.recycle();
        if (!this.isInEditMode()) {
            // Both tints are applied without animation during construction.
            this.setTint(false);
            this.applyBackgroundTint(false);
        }
        else {
            // Layout editor path: the positions are read again and resolved through ColorResolver
            // rather than the theme.
            final TypedArray attrsLsEdit = this.getContext().obtainStyledAttributes(attrs, Styleables.imageView);
            final int tintColorPos = attrsLsEdit.getInt(1, -1);
            final int backgroundColorPos = attrsLsEdit.getInt(0, -1);
            Context c2 = this.getContext();
            Intrinsics.checkNotNullExpressionValue((Object)c2, "getContext(...)");
            final Number resolvedTintColor = ColorResolver.resolveColor(c2, tintColorPos);
            c2 = this.getContext();
            Intrinsics.checkNotNullExpressionValue((Object)c2, "getContext(...)");
            final Number resolvedBackgroundColor = ColorResolver.resolveColor(c2, backgroundColorPos);
            if (resolvedTintColor != null) {
                final int tint = resolvedTintColor.intValue();
                // Applied only when the position resolves to a color; otherwise the image keeps
                // its tint.
                ViewUtils.setTint(this, tint);
            }
            if (resolvedBackgroundColor != null) {
                final int backgroundColor = resolvedBackgroundColor.intValue();
                ViewUtils.setBackgroundColor(this, backgroundColor);
            }
            attrsLsEdit.recycle();
        }
    }

    /**
     * Resolves tintColorAttr through the theme; null leaves the image tint unchanged, otherwise
     * the tint is set directly or animated.
     */
    private final void setTint(final boolean animate) {
        final Number tint = this.getColorManager().theme.resolveColor(this.tintColorAttr);
        if (tint != null) {
            final int color = tint.intValue();
            if (animate) {
                final ColorStateList currentTint = this.getImageTintList();
                // The animated path requires an image tint list to exist already; without one this
                // check throws, so a non-animated setTint has to run first.
                Intrinsics.checkNotNull((Object)currentTint);
                final int current = currentTint.getDefaultColor();
                // Animates from the current default tint color to the new one over 250 ms.
                final ValueAnimator animator = ValueAnimator.ofArgb(new int[] { current, color });
                animator.setDuration(250L);
                animator.setInterpolator(new FastOutSlowInInterpolator());
                // ViewTintUpdater gets 1 here and 0 for the background tint.
                animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ViewTintUpdater(this, 1));
                animator.start();
                this.colorAnimator = animator;
            }
            else {
                this.setImageTintList(ColorStateList.valueOf(color));
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Theme change callback: reapplies the image tint and then the background tint, both without
     * animation.
     */
    @Override
    public final void onUpdated() {
        this.setTint(false);
        this.applyBackgroundTint(false);
    }

    /**
     * Same flow as setTint, but for the background tint list; null from the theme leaves the
     * background unchanged.
     */
    public final void applyBackgroundTint(final boolean animate) {
        final Number backgroundTint = this.getColorManager().theme.resolveColor(this.backgroundColorAttr);
        if (backgroundTint != null) {
            final int color = backgroundTint.intValue();
            if (animate) {
                final ColorStateList currentBackgroundTint = this.getBackgroundTintList();
                // As with the image tint, animation needs an existing background tint list or this
                // check throws.
                Intrinsics.checkNotNull((Object)currentBackgroundTint);
                final int current = currentBackgroundTint.getDefaultColor();
                final ValueAnimator animator = ValueAnimator.ofArgb(new int[] { current, color });
                animator.setDuration(250L);
                animator.setInterpolator(new FastOutSlowInInterpolator());
                animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener)new ViewTintUpdater(this, 0));
                animator.start();
                this.colorAnimator = animator;
            }
            else {
                this.setBackgroundTintList(ColorStateList.valueOf(color));
            }
        }
    }

    /**
     * Throws Kotlin's uninitialized property exception while the field is null, so the null return
     * is never reached.
     */
    public final ColorManager getColorManager() {
        final ColorManager colorManager = this.colorManager;
        if (colorManager != null) {
            return colorManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        return null;
    }

    /**
     * Registration pairs with the removal in onDetachedFromWindow.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.addListener((ThemeChangeListener)this);
    }

    /**
     * Stops theme callbacks first, then cancels the stored animation so it no longer changes tints
     * after detach.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.removeListener((ThemeChangeListener)this);
        final ValueAnimator colorAnimator = this.colorAnimator;
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
    }

    /**
     * The Kotlin null check rejects null before the field is replaced.
     */
    public final void setColorManager(final ColorManager colorManager) {
        Intrinsics.checkNotNullParameter(colorManager, "<set-?>");
        this.colorManager = colorManager;
    }
}
