/*
 * Material card view that takes its background and stroke colours from the injected ColorManager's
 * theme, chosen by two enum attributes in the layout. The constructor injects the ColorManager
 * once, reads the attributes and applies the colours at once. While attached, the view listens to
 * ThemeManager and reapplies the colours through updateColors on each theme change. In the layout
 * editor no theme is consulted and PreviewColors supplies the colours, and detaching stops
 * listening and cancels the stored colour animation.
 */
package com.basic.common.widget;

import util.PreviewColors;

import app.di.ServiceComponent;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import app.theme.ColorManager;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import app.ui.tint.CardColorUpdater;

import com.google.android.material.card.MaterialCardView;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import attrs.Styleable;

import injection.LsCardViewInjector;

import kotlin.jvm.internal.Intrinsics;

public final class LsCardView extends MaterialCardView implements GeneratedComponentManager<Object>, ThemeChangeListener {
    public ViewComponentManager componentManager;
    public ValueAnimator colorAnimator;
    public ColorManager colorManager;
    public int backgroundAttr;
    public int strokeAttr;
    /**
     * Guards the injection block so that the ColorManager is fetched only once per instance.
     */
    public boolean injected;

    public LsCardView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        // Pulls the ColorManager from the Hilt view component. If this never runs, getColorManager
        // throws.
        if (!this.injected) {
            this.injected = true;
            this.colorManager = (ColorManager) ((ServiceComponent) ((LsCardViewInjector) generatedComponent())).componentImpl.colorManagerProvider.get();
        }
        this.backgroundAttr = -1;
        this.strokeAttr = -1;
        // Index 0 is the background enum and index 1 the stroke enum of Styleable.lsCardView, and
        // -1 marks an absent attribute.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.lsCardView);
        int background = obtainStyledAttributes.getInt(0, -1);
        this.backgroundAttr = background;
        this.strokeAttr = obtainStyledAttributes.getInt(1, -1);
        obtainStyledAttributes.recycle();
        if (!isInEditMode()) {
            // With a background attribute present, the card first gets opaque white (-1 as an ARGB
            // int) before updateColors applies the themed colour.
            if (background != -1) {
                setCardBackgroundColor(-1);
            }
            updateColors(false);
            return;
        }
        // Edit-mode path: the attributes are read again and mapped to preview colours without the
        // theme. A null preview colour leaves that part as the layout defined it.
        TypedArray obtainStyledAttributes2 = getContext().obtainStyledAttributes(attributeSet, Styleable.lsCardView);
        int previewBackground = obtainStyledAttributes2.getInt(0, -1);
        int previewStroke = obtainStyledAttributes2.getInt(1, -1);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        Number backgroundColor = PreviewColors.resolve(context2, previewBackground);
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        Number strokeColor = PreviewColors.resolve(context3, previewStroke);
        if (backgroundColor != null) {
            setCardBackgroundColor(backgroundColor.intValue());
        }
        if (strokeColor != null) {
            setStrokeColor(strokeColor.intValue());
        }
        obtainStyledAttributes2.recycle();
    }

    @Override // app.theme.ThemeChangeListener
    public final void onUpdated() {
        updateColors(false);
    }

    @Override // component.ComponentHolder
    public final Object generatedComponent() {
        // Creates the ViewComponentManager on first use, because the constructor's injection calls
        // this before any other setup.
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
        // Reached when no ColorManager has been injected or set, and it throws
        // UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        throw null;
    }

    @Override // android.view.View
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached to a window, so theme changes reach the view only in that
        // span.
        ThemeManager.addListener(this);
    }

    @Override // android.view.View
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.removeListener((ThemeChangeListener) this);
        // Cancelling stops any animator still running after the view is detached from updating its
        // colours.
        ValueAnimator valueAnimator = this.colorAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    public final void setColorManager(ColorManager colorManager) {
        Intrinsics.checkNotNullParameter(colorManager, "<set-?>");
        this.colorManager = colorManager;
    }

    /**
     * Resolves each slot through the theme's colorFor, and a null result skips that slot. Animated
     * changes run a 250 ms ARGB animation from the current default colour along a FastOutSlowIn
     * curve, with CardColorUpdater mode 1 writing background frames and mode 0 writing stroke
     * frames. When both slots animate, colorAnimator ends up holding the stroke animator.
     */
    public final void updateColors(boolean animate) {
        Number backgroundColor = getColorManager().theme.colorFor(this.backgroundAttr);
        if (backgroundColor != null) {
            int intValue = backgroundColor.intValue();
            if (animate) {
                ValueAnimator ofArgb = ValueAnimator.ofArgb(getCardBackgroundColor().getDefaultColor(), intValue);
                ofArgb.setDuration(250L);
                ofArgb.setInterpolator(new FastOutSlowInInterpolator());
                ofArgb.addUpdateListener(new CardColorUpdater(this, 1));
                ofArgb.start();
                this.colorAnimator = ofArgb;
            } else {
                setCardBackgroundColor(ColorStateList.valueOf(intValue));
            }
        }
        Number strokeColor = getColorManager().theme.colorFor(this.strokeAttr);
        if (strokeColor != null) {
            int intValue2 = strokeColor.intValue();
            if (animate) {
                ColorStateList strokeColorStateList = getStrokeColorStateList();
                // The stroke animation needs an existing stroke ColorStateList for its start
                // colour, and checkNotNull throws when there is none.
                Intrinsics.checkNotNull(strokeColorStateList);
                ValueAnimator ofArgb2 = ValueAnimator.ofArgb(strokeColorStateList.getDefaultColor(), intValue2);
                ofArgb2.setDuration(250L);
                ofArgb2.setInterpolator(new FastOutSlowInInterpolator());
                ofArgb2.addUpdateListener(new CardColorUpdater(this, 0));
                ofArgb2.start();
                this.colorAnimator = ofArgb2;
                return;
            }
            setStrokeColor(ColorStateList.valueOf(intValue2));
        }
    }
}
