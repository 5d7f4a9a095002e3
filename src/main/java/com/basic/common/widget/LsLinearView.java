/*
 * A linear layout whose background is tinted with a theme color chosen by an integer attribute,
 * and retinted when the theme changes while it is attached. The constructor injects the
 * ColorManager, reads the color position from the linearView styleable, gives an unset background
 * a white base, and outside the layout editor applies the tint through the private
 * setBackground(boolean). In the editor the position is resolved with ColorResolver and set as a
 * plain background color. Attaching registers with ThemeManager so onUpdated can reapply the tint;
 * detaching unregisters and cancels any stored animation.
 */
package com.basic.common.widget;

import util.ColorAnimations;
import util.ColorResolver;
import app.util.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ServiceComponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import res.Styleables;

import app.theme.ColorManager;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import inject.LinearViewComponent;

import kotlin.jvm.internal.Intrinsics;

public final class LsLinearView extends LinearLayout implements ThemeChangeListener, GeneratedComponentManager<Object> {
    public ColorManager colorManager;

    /**
     * Theme color position from index 0 of the linearView styleable; -1 when the layout sets none.
     */
    public int backgroundColorAttr;

    public ViewComponentManager componentManager;

    public android.animation.ValueAnimator colorAnimator;

    public boolean componentInjected;

    public LsLinearView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int[] attrsArray;
        Intrinsics.checkNotNullParameter(context, "context");
        // Hilt field injection, done once
        if (!this.componentInjected) {
            this.componentInjected = true;
            LinearViewComponent view = (LinearViewComponent)generatedComponent();
            ServiceComponent component = (ServiceComponent)view;
            // The singleton component, reached through the cast view component, supplies the
            // ColorManager.
            ColorManager colorManager = (ColorManager)component.__impl.colorManagerProvider.get();
            this.colorManager = colorManager;
        }
        this.backgroundColorAttr = -1;
        final TypedArray attrsBackground = context.obtainStyledAttributes(attrs, attrsArray = new int[] { 16842964 });
        // 0 means the attribute holds no resource, so b is true only when the view has no own
        // background.
        final int background = attrsBackground.getResourceId(0, 0);
        final boolean b = background == 0;
        attrsBackground.recycle();
        attrsArray = Styleables.linearView;
        final TypedArray typedArray = context.obtainStyledAttributes(attrs, attrsArray);
        this.backgroundColorAttr = typedArray.getInt(0, -1);
        typedArray.recycle();
        // A theme color without an own background needs a base background to tint
        if (b && this.backgroundColorAttr != -1) {
            // -1 is 0xFFFFFFFF, opaque white, which setBackground then recolors through a tint
            // list.
            this.setBackgroundColor(-1);
        }
        if (!this.isInEditMode()) {
            // Calls the private boolean overload, not View.setBackground(Drawable).
            this.setBackground(false);
        }
        else {
            final TypedArray attrsLsLinear = this.getContext().obtainStyledAttributes(attrs, Styleables.linearView);
            final int colorPos = attrsLsLinear.getInt(0, -1);
            final Context c2 = this.getContext();
            Intrinsics.checkNotNullExpressionValue(c2, "getContext(...)");
            final Number resolvedColor = ColorResolver.resolveColor(c2, colorPos);
            if (resolvedColor != null) {
                final int color = resolvedColor.intValue();
                ViewUtils.setBackgroundColor(this, color);
            }
            attrsLsLinear.recycle();
        }
    }

    /**
     * Resolves the stored position through the theme; a null result leaves the background as it
     * is. Animated changes come from ColorAnimations.animateBackground and are kept for
     * cancellation on detach.
     */
    private final void setBackground(final boolean animate) {
        final Number backgroundColor = this.getColorManager().theme.resolveColor(this.backgroundColorAttr);
        if (backgroundColor != null) {
            final int color = backgroundColor.intValue();
            if (animate) {
                this.colorAnimator = ColorAnimations.animateBackground(this, color);
            }
            else {
                // The tint recolors the existing background drawable instead of replacing it.
                this.setBackgroundTintList(ColorStateList.valueOf(color));
            }
        }
    }

    /**
     * The first call comes from the constructor and creates the manager; later calls reuse it.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    /**
     * Theme change callback: reapplies the background tint without animation.
     */
    @Override
    public final void onUpdated() {
        this.setBackground(false);
    }

    /**
     * While the field is null this throws Kotlin's uninitialized property exception, so the null
     * return is never reached.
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
     * Stays registered until onDetachedFromWindow removes the listener.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.addListener((ThemeChangeListener)this);
    }

    /**
     * Unregistering before the cancel keeps theme updates from starting a new tint after detach.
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
     * Null is rejected by the Kotlin check before the field is set.
     */
    public final void setColorManager(final ColorManager colorManager) {
        Intrinsics.checkNotNullParameter(colorManager, "<set-?>");
        this.colorManager = colorManager;
    }
}
