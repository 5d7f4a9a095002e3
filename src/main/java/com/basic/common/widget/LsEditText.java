/*
 * An edit text that takes its text, hint and link colors and its font from the app theme, and
 * follows theme changes while attached. The constructor stores the three theme color positions in
 * fields, asks the injected FontLoader for a font that applyFont later sets, and applies the
 * colors through applyColors. In the layout editor it resolves the same attributes through
 * ColorResolver and bundled font resources instead. Attaching registers the view with ThemeManager
 * so onUpdated can re-tint the cursor and reapply the colors; detaching unregisters it and cancels
 * the last color animation.
 */
package com.basic.common.widget;

import util.ColorAnimations;
import util.ColorResolver;
import app.util.ContextHelper;
import util.DimensionResolver;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.ServiceComponent;
import app.di.SingletonComponent;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import res.Styleables;

import app.theme.ColorManager;
import app.theme.FontLoader;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import inject.EditTextComponent;

import androidx.appcompat.widget.AppCompatEditText;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.core.content.ContextCompat;

import anim.listener.AnimationUpdateDispatcher;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public final class LsEditText extends AppCompatEditText implements ThemeChangeListener, GeneratedComponentManager<Object> {
    /**
     * Provides theme.resolveColor and theme.accentColor; set by the injection block or
     * setColorManager, and read only through getColorManager, which throws while it is null.
     */
    public ColorManager colorManager;

    /**
     * Theme color position for the hint, read from index 2 of the editText styleable; -1 when the
     * attribute is absent.
     */
    public int hintColorAttr;

    /**
     * Created on the first generatedComponent call and reused after that.
     */
    public ViewComponentManager componentManager;

    /**
     * Theme color position read from index 3; applyColors uses it for the link text color.
     */
    public int focusColorAttr;

    /**
     * Theme color position for the text, read from index 0; -1 when absent.
     */
    public int textColorAttr;

    /**
     * Read only through getFontManager, which throws while this is null.
     */
    public FontLoader fontManager;

    /**
     * The animation most recently started by applyColors, kept so onDetachedFromWindow can cancel
     * it.
     */
    public android.animation.ValueAnimator colorAnimator;

    public boolean componentInjected;

    public LsEditText(Context ctx, AttributeSet set) {
        super(ctx, set, 0);
        Intrinsics.checkNotNullParameter(ctx, "context");
        // Hilt field injection, done once
        if (!componentInjected) {
            componentInjected = true;
            EditTextComponent view = (EditTextComponent) generatedComponent();
            ServiceComponent component = (ServiceComponent) view;
            // The view component is cast to ServiceComponent to reach the singleton component,
            // whose providers supply both managers.
            SingletonComponent singleton = component.__impl;
            this.fontManager = (FontLoader) singleton.fontLoaderProvider.get();
            this.colorManager = (ColorManager) singleton.colorManagerProvider.get();
        }
        this.textColorAttr = -1;
        this.hintColorAttr = -1;
        this.focusColorAttr = -1;
        // Styleable indexes used below: 0 text color, 1 font style, 2 hint color, 3 link color, 4
        // text size; each defaults to -1 except font style, which defaults to 0.
        TypedArray attrs = ctx.obtainStyledAttributes(set, Styleables.editText);
        this.textColorAttr = attrs.getInt(0, -1);
        this.hintColorAttr = attrs.getInt(2, -1);
        this.focusColorAttr = attrs.getInt(3, -1);
        int fontStyle = attrs.getInt(1, 0);
        int textSize = attrs.getInt(4, -1);
        // Every value needed later is already copied into a field or local, so the array can be
        // released before the manager calls.
        attrs.recycle();
        if (!this.isInEditMode()) {
            // FontLoader passes the loaded Typeface to applyFont through this method reference.
            this.getFontManager().requestFont(fontStyle, this::applyFont);
            if (textSize != -1) {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimension is applied as
                // pixels.
                this.setTextSize(0, DimensionResolver.resolveDimension(ctx, textSize).floatValue());
            }
            // setTextCursorDrawable exists only from API 29, so older versions keep the default
            // cursor.
            if (android.os.Build.VERSION.SDK_INT >= 29) {
                Drawable drawable = ContextCompat.getDrawable(ctx, 2131230884);
                if (drawable != null) {
                    drawable.setTint(this.getColorManager().theme.accentColor());
                }
                this.setTextCursorDrawable(drawable);
            }
            // Applies all three colors directly, without animation.
            this.applyColors(false);
            return;
        }
        // Layout editor preview: resolve the attributes without the injected managers
        TypedArray attrsEdit = this.getContext().obtainStyledAttributes(set, Styleables.editText);
        int textColorPos = attrsEdit.getInt(0, -1);
        int hintColorPos = attrsEdit.getInt(2, -1);
        // The text size here defaults to 1 rather than -1; whether it is used depends on textSize
        // from the first read, checked further down.
        int defaultTextSize = attrsEdit.getInt(4, 1);
        int fontStyleEdit = attrsEdit.getInt(1, 0);
        Context c3 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(c3, "getContext(...)");
        Number resolvedColor = ColorResolver.resolveColor(c3, textColorPos);
        c3 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(c3, "getContext(...)");
        Number resolvedHintColor = ColorResolver.resolveColor(c3, hintColorPos);
        c3 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(c3, "getContext(...)");
        Typeface resolvedFont = null;
        // Styles 0 to 3 each pick a bundled font; any other value leaves resolvedFont null, so the
        // typeface is not changed.
        switch (fontStyleEdit) {
            case 0: {
                resolvedFont = ResourcesCompat.getFont(c3, 2131296258);
                break;
            }
            case 1: {
                resolvedFont = ResourcesCompat.getFont(c3, 2131296257);
                break;
            }
            case 2: {
                resolvedFont = ResourcesCompat.getFont(c3, 2131296259);
                break;
            }
            case 3: {
                resolvedFont = ResourcesCompat.getFont(c3, 2131296256);
                break;
            }
        }
        c3 = this.getContext();
        Intrinsics.checkNotNullExpressionValue(c3, "getContext(...)");
        Number resolvedTextSize = DimensionResolver.resolveDimension(c3, defaultTextSize);
        if (resolvedColor != null) {
            this.setTextColor(resolvedColor.intValue());
        }
        if (resolvedHintColor != null) {
            this.setHintTextColor(resolvedHintColor.intValue());
        }
        if (resolvedFont != null) {
            // Keeps the bold or italic style of the current typeface, or 0 when none is set.
            int style = 0;
            Typeface mode = this.getTypeface();
            if (mode != null) {
                style = mode.getStyle();
            }
            this.setTypeface(resolvedFont, style);
        }
        // When no text size was given, the value resolved from the default 1 is dropped and the
        // inherited size stays.
        if (textSize == -1) {
            resolvedTextSize = null;
        }
        if (resolvedTextSize != null) {
            this.setTextSize(0, resolvedTextSize.floatValue());
        }
        // In the editor the cursor is tinted from a fixed color resource, since the theme accent
        // is not used here.
        Drawable drawable = ContextCompat.getDrawable(this.getContext(), 2131230884);
        if (drawable != null) {
            Context con = this.getContext();
            Intrinsics.checkNotNullExpressionValue(con, "getContext(...)");
            drawable.setTint(ContextHelper.getColor(con, 2131100428));
        }
        else {
            drawable = null;
        }
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            this.setTextCursorDrawable(drawable);
        }
        attrsEdit.recycle();
    }

    /**
     * Resolves each of the three positions through the theme and applies only those that yield a
     * color; a null result leaves that color as it is. Each animated color overwrites
     * colorAnimator, so after one call it holds the last animation started.
     */
    public final void applyColors(boolean animate) {
        Number textColor = this.getColorManager().theme.resolveColor(this.textColorAttr);
        if (textColor != null) {
            int color = textColor.intValue();
            if (animate) {
                this.colorAnimator = ColorAnimations.animateTextColor(this, color);
            }
            else {
                this.setTextColor(ColorStateList.valueOf(color));
            }
        }
        textColor = this.getColorManager().theme.resolveColor(this.hintColorAttr);
        if (textColor != null) {
            int color = textColor.intValue();
            if (animate) {
                // Runs from the current default hint color to the new one over 250 ms, with
                // AnimationUpdateDispatcher receiving each frame along with 5 and this view.
                ValueAnimator anim = ValueAnimator.ofArgb(this.getHintTextColors().getDefaultColor(), color);
                anim.setDuration(250L);
                anim.setInterpolator(new FastOutSlowInInterpolator());
                anim.addUpdateListener(new AnimationUpdateDispatcher(5, this));
                anim.start();
                this.colorAnimator = anim;
            }
            else {
                this.setHintTextColor(ColorStateList.valueOf(color));
            }
        }
        textColor = this.getColorManager().theme.resolveColor(this.focusColorAttr);
        if (textColor != null) {
            int color = textColor.intValue();
            if (animate) {
                this.colorAnimator = ColorAnimations.animateFocusColor(this, color);
            }
            else {
                // The focus color position is applied as the link text color.
                this.setLinkTextColor(ColorStateList.valueOf(color));
            }
        }
    }

    /**
     * Reached first from the constructor's injection block, so the manager exists before any field
     * is injected.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            componentManager = new ViewComponentManager(this, false);
        }
        return componentManager.generatedComponent();
    }

    /**
     * Theme change callback: rebuilds the cursor drawable tinted with the new accent color on API
     * 29 and up, then reapplies all colors without animation.
     */
    @Override
    public final void onUpdated() {
        if (android.os.Build.VERSION.SDK_INT >= 29) {
            Drawable drawable = ContextCompat.getDrawable(this.getContext(), 2131230884);
            if (drawable != null) {
                drawable.setTint(this.getColorManager().theme.accentColor());
            }
            this.setTextCursorDrawable(drawable);
        }
        this.applyColors(false);
    }

    @Override
    public final void onChanged() {

    }

    /**
     * Kotlin's throwUninitializedPropertyAccessException throws, so the trailing null return is
     * never reached.
     */
    public final ColorManager getColorManager() {
        ColorManager colorManager = this.colorManager;
        if (colorManager != null) {
            return colorManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        return null;
    }

    public final FontLoader getFontManager() {
        FontLoader fontManager = this.fontManager;
        if (fontManager != null) {
            return fontManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("fontManager");
        return null;
    }

    /**
     * Pairs with the removal in onDetachedFromWindow, so theme updates reach the view only while
     * it is attached.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        ThemeManager.addListener((ThemeChangeListener)this);
    }

    /**
     * Unregistering first stops onUpdated from running after detach; then the stored animation is
     * cancelled so it stops changing colors on a detached view.
     */
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.removeListener((ThemeChangeListener)this);
        ValueAnimator colorAnimator = this.colorAnimator;
        if (colorAnimator != null) {
            colorAnimator.cancel();
        }
    }

    /**
     * The Kotlin null check rejects null before the field is replaced.
     */
    public final void setColorManager(ColorManager colorManager) {
        Intrinsics.checkNotNullParameter(colorManager, "<set-?>");
        this.colorManager = colorManager;
    }

    public final void setFontManager(FontLoader fontManager) {
        Intrinsics.checkNotNullParameter(fontManager, "<set-?>");
        this.fontManager = fontManager;
    }

    // Sets the loaded font; the style of the current typeface is kept, 0 when none is set.
    private Object applyFont(Object typeface) {
        Typeface current = getTypeface();
        setTypeface((Typeface) typeface, current != null ? current.getStyle() : 0);
        // Returns Unit so the method matches the Kotlin function type that requestFont takes.
        return Unit.INSTANCE;
    }
}
