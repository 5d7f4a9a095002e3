/*
 * A plain view whose background is tinted with a theme color attribute. The constructor takes the
 * color manager from the Hilt component and reads the attribute. When the layout gives no
 * background, it sets a white one so there is something to tint, then applies the tint. In layout
 * preview it resolves the color directly and sets it as the background color. While attached, the
 * view listens to ThemeManager so that onUpdated reapplies the tint, and detaching unregisters it
 * and cancels any tint animation.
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
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import styles.Styleable;

import app.theme.ColorManager;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import inject.ViewEntryPoint;

import kotlin.jvm.internal.Intrinsics;

public final class LsView extends View implements ThemeChangeListener, GeneratedComponentManager<Object> {

    /**
     * Set on the first constructor pass so the color manager is fetched only once.
     */
    public boolean injected;
    public ViewComponentManager componentManager;
    public ColorManager colorManager;

    /**
     * Theme attribute value read from Styleable.viewAttrs, or -1 when the layout gives none.
     */
    public int backgroundColorAttr;
    public ValueAnimator tintAnimator;

    public LsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!this.injected) {
            this.injected = true;
            ViewEntryPoint p = (ViewEntryPoint) this.generatedComponent();
            this.colorManager = (ColorManager) ((ServiceComponent) p).componentImpl.storage.get();
        }

        this.backgroundColorAttr = -1;
        boolean hasBg;

        TypedArray array;
        TypedArray styledArray;
        array = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.background});
        // A resource id of 0 means no android:background was set in the layout.
        hasBg = array.getResourceId(0, 0) != 0;
        array.recycle();

        styledArray = context.obtainStyledAttributes(attrs, Styleable.viewAttrs);
        this.backgroundColorAttr = styledArray.getInt(0, -1);
        styledArray.recycle();
        // A plain background is needed so the theme color can be applied as a tint
        if (!hasBg && backgroundColorAttr != -1) {
            this.setBackgroundColor(Color.WHITE);
        }

        if (!this.isInEditMode()) {
            // The false argument tints immediately, without animation.
            this.setBackground(false);
        } else {
            array = this.getContext().obtainStyledAttributes(attrs, Styleable.viewAttrs);
            int propValueRes = array.getInt(0, -1);
            // Preview has no injected manager, so the attribute is resolved through ColorResolver
            // instead.
            Number color = ColorResolver.resolve(this.getContext(), propValueRes);
            if (color != null) {
                ViewUtils.setBackgroundColor(LsView.this, color.intValue());
            }

            array.recycle();
        }
    }

    /**
     * A null color from the theme leaves the current tint unchanged. Otherwise the tint either
     * animates or is set at once as a single-color list for all states.
     */
    private final void setBackground(boolean animated) {
        Number color = this.getColorManager().theme.resolveColor(backgroundColorAttr);
        if (color != null) {
            int colorInt = color.intValue();
            if (animated) {
                tintAnimator = ColorAnimations.animateBackgroundTint(this, colorInt);
            } else {
                this.setBackgroundTintList(ColorStateList.valueOf(colorInt));
            }
        }

    }

    @Override
    public final void onUpdated() {
        this.setBackground(false);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException if injection has not set the field.
     */
    public final ColorManager getColorManager() {
        ColorManager manager = this.colorManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        }

        return manager;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Theme callbacks reach the view only between attach and detach.
        ThemeManager.addListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering and cancelling the animator stop theme changes and running animations from
        // touching the detached view.
        ThemeManager.removeListener(this);
        if (this.tintAnimator != null) {
            this.tintAnimator.cancel();
        }

    }

    public final void setColorManager(ColorManager colorManager) {
        this.colorManager = colorManager;
    }
}
