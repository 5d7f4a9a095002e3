/*
 * ConstraintLayout that tints its background with a colour from the injected ColorManager's theme,
 * selected by the lsConstraintView enum attribute. Construction injects the ColorManager once,
 * reads the layout attributes and applies the tint without animation. While attached, it listens
 * to ThemeManager and reapplies the tint on each theme change. In the layout editor the theme is
 * skipped and PreviewColors supplies a background colour directly, and detaching unregisters the
 * listener and cancels any stored tint animation.
 */
package com.basic.common.widget;

import util.PreviewColors;
import util.ViewAnimations;
import app.util.ViewUtils;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ServiceComponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import attrs.Styleable;

import injection.LsConstraintViewInjector;

import app.theme.ColorManager;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

public final class LsConstraintView extends ConstraintLayout implements GeneratedComponentManager<Object>, ThemeChangeListener {
    public ViewComponentManager componentManager;
    public ValueAnimator backgroundAnimator;
    public ColorManager colorManager;
    public int backgroundAttr;
    public boolean injected;

    public LsConstraintView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        boolean wasInjected = this.injected;
        // Runs the injection only once per instance. getColorManager throws if it never happened.
        if (!wasInjected) {
            this.injected = true;
            this.colorManager = (ColorManager) ((ServiceComponent) ((LsConstraintViewInjector) generatedComponent())).componentImpl.colorManagerProvider.get();
        }
        this.backgroundAttr = -1;
        // Checks whether the layout puts a resource on the framework attribute requested by id,
        // where a resource id of 0 means none.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, new int[]{16842964});
        boolean hasBackground = obtainStyledAttributes.getResourceId(0, 0) != 0;
        obtainStyledAttributes.recycle();
        TypedArray obtainStyledAttributes2 = context.obtainStyledAttributes(attributeSet, Styleable.lsConstraintView);
        int background = obtainStyledAttributes2.getInt(0, -1);
        this.backgroundAttr = background;
        obtainStyledAttributes2.recycle();
        // A background tint needs a drawable to act on. So when the layout gives none but a theme
        // colour is requested, a plain opaque white (-1) background is set first.
        if (!hasBackground && background != -1) {
            setBackgroundColor(-1);
        }
        if (!isInEditMode()) {
            setBackground(false);
            return;
        }
        // Edit-mode path: the attribute is read again and its preview colour is applied as a
        // background colour rather than a tint. A null preview colour leaves the background
        // unchanged.
        TypedArray obtainStyledAttributes3 = getContext().obtainStyledAttributes(attributeSet, Styleable.lsConstraintView);
        int previewBackground = obtainStyledAttributes3.getInt(0, -1);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Number backgroundColor = PreviewColors.resolve(context2, previewBackground);
        if (backgroundColor != null) {
            ViewUtils.applyBackgroundColor(this, backgroundColor.intValue());
        }
        obtainStyledAttributes3.recycle();
    }

    /**
     * Takes a boolean, so it overloads View.setBackground rather than overriding it. A null colour
     * from colorFor leaves the tint as it is, and the animated branch keeps the returned animator
     * so that detaching can cancel it.
     */
    private final void setBackground(boolean animate) {
        Number backgroundColor = getColorManager().theme.colorFor(this.backgroundAttr);
        if (backgroundColor != null) {
            int intValue = backgroundColor.intValue();
            if (animate) {
                this.backgroundAnimator = ViewAnimations.animateBackgroundTint(this, intValue);
            } else {
                setBackgroundTintList(ColorStateList.valueOf(intValue));
            }
        }
    }

    @Override
    public final void onUpdated() {
        setBackground(false);
    }

    @Override
    public final Object generatedComponent() {
        // Creates the Hilt ViewComponentManager lazily, because the constructor reaches this
        // before any other field setup.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    public final ColorManager getColorManager() {
        ColorManager colorManager = this.colorManager;
        if (colorManager != null) {
            return colorManager;
        }
        // Reached when no ColorManager was injected or set, and it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        throw null;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listener registration lasts only while the view is attached to a window.
        ThemeManager.addListener(this);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.removeListener((ThemeChangeListener) this);
        // Cancels any tint animation still running so that it stops updating a detached view.
        ValueAnimator valueAnimator = this.backgroundAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public final void setColorManager(ColorManager colorManager) {
        Intrinsics.checkNotNullParameter(colorManager, "<set-?>");
        this.colorManager = colorManager;
    }
}
