/*
 * A text view whose font, text size, text color and link color come from custom layout attributes
 * that are resolved against the app theme. The constructor takes a font loader and a color manager
 * from the Hilt view component, reads the attribute values, asks for the font asynchronously and
 * applies the colors. In layout preview it resolves the same attributes directly instead. While
 * attached, the view is registered with ThemeManager as a listener: onUpdated reapplies the colors
 * and onChanged reloads the text from its resource id. Detaching unregisters the view and cancels
 * any running color animation.
 */
package com.basic.common.widget;

import util.ColorAnimations;
import util.ColorResolver;
import util.DimensionResolver;

import kotlin.Unit;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.SingletonComponent;
import app.di.ServiceComponent;

import androidx.core.content.res.ResourcesCompat;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import styles.Styleable;

import app.theme.ColorManager;
import app.theme.FontLoader;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.AudioLogger;

import kotlin.jvm.internal.Intrinsics;

import inject.TextEntryPoint;

public final class LsTextView extends AppCompatTextView implements ThemeChangeListener, GeneratedComponentManager<Object> {

    /**
     * Set on the first pass through the constructor so the managers are fetched from the component
     * only once.
     */
    public boolean injected;
    /**
     * Created lazily by generatedComponent and reused on later calls.
     */
    public ViewComponentManager componentManager;
    public FontLoader fontManager;
    public ColorManager colorManager;

    /**
     * A value of -1 means the layout gave no android:text resource, so onChanged leaves the text
     * unchanged.
     */
    public int textResourceId;
    /**
     * Attribute values read from Styleable.textAttrs, or -1 when absent; applyColors passes them
     * to the color manager's theme to find the actual color.
     */
    public int textColorAttr;
    public int linkColorAttr;
    /**
     * Holds the latest color animation so onDetachedFromWindow can cancel it; when both colors
     * animate, the link animator replaces the text one here.
     */
    public ValueAnimator colorAnimator;

    public LsTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (!injected) {
            injected = true;
            // The generated component is cast to the entry point and then to ServiceComponent to
            // reach the singleton providers for both managers.
            TextEntryPoint p = (TextEntryPoint) this.generatedComponent();
            SingletonComponent si = ((ServiceComponent) p).componentImpl;
            this.fontManager = (FontLoader) si.fileStore.get();
            this.colorManager = (ColorManager) si.storage.get();
        }

        textResourceId = -1;
        textColorAttr = -1;
        linkColorAttr = -1;
        int[] attributes = Styleable.textAttrs;
        TypedArray a = context.obtainStyledAttributes(attrs, attributes);

        // Index 0 is the text color, 1 the font id, 2 the link color and 3 the text size, in the
        // order of Styleable.textAttrs.
        textColorAttr = a.getInt(0, -1);
        linkColorAttr = a.getInt(2, -1);
        int fontId = a.getInt(1, 0);
        int textSize = a.getInt(3, -1);
        a.recycle();

        // The android:text resource id is kept rather than the resolved string so onChanged can
        // read the string again later.
        a = context.obtainStyledAttributes(attrs, new int[] { android.R.attr.text });
        textResourceId = a.getResourceId(0, -1);
        a.recycle();

        if (!this.isInEditMode()) {
            // The font arrives through the callback, so the typeface can change after construction
            // finishes.
            this.getFontManager().requestFont(fontId, this::applyFont);
            if (textSize != -1) {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the resolved dimension is used as
                // pixels without further scaling.
                this.setTextSize(0, DimensionResolver.resolve(context, textSize).floatValue());
            }
            // false sets the initial colors at once, with no animation.
            this.applyColors(false);
        } else {
            // Layout preview: the injected managers are not available, so resolve the attributes directly
            a = this.getContext().obtainStyledAttributes(attrs, attributes);

            int fontColorAttrRes = a.getInt(0, -1);
            int textSizeRes = a.getInt(3, 1);
            int fontId2 = a.getInt(1, 0);
            a.recycle();

            Number color = ColorResolver.resolve(this.getContext(), fontColorAttrRes);
            Number textSizePx = DimensionResolver.resolve(this.getContext(), textSizeRes);
            Typeface typeface;
            // Font ids 0 to 3 select bundled font resources; any other id leaves the typeface
            // untouched.
            switch (fontId2) {
                case 0:
                    typeface = ResourcesCompat.getFont(this.getContext(), 2131296258);
                    break;
                case 1:
                    typeface = ResourcesCompat.getFont(this.getContext(), 2131296257);
                    break;
                case 2:
                    typeface = ResourcesCompat.getFont(this.getContext(), 2131296259);
                    break;
                case 3:
                    typeface = ResourcesCompat.getFont(this.getContext(), 2131296256);
                    break;
                default:
                    typeface = null;
                    break;
            }

            if (color != null) {
                this.setTextColor(color.intValue());
            }

            if (typeface != null) {
                Typeface cur = this.getTypeface();
                // Keeps the current bold or italic style, using 0 when no typeface is set yet.
                int style = cur != null ? cur.getStyle() : 0;
                this.setTypeface(typeface, style);
            }

            // The check uses the text size read from the first attribute pass; the pixel value
            // comes from the preview read.
            if (textSize != -1) {
                this.setTextSize(0, textSizePx.floatValue());
            }
        }

    }

    @Override
    public final void onChanged() {
        // -1 is turned into null so the text is replaced only when a resource id was given.
        Number id = this.textResourceId;
        if (this.textResourceId == -1) {
            id = null;
        }

        if (id != null) {
            int resId = id.intValue();
            this.setText(this.getContext().getString(resId));
        }

        // Logs the resource id together with its current string, or null when there is no
        // resource.
        AudioLogger logger = AudioLogger.INSTANCE;
        Number _id = this.textResourceId;
        if (this.textResourceId == -1) {
            _id = null;
        }

        String text;
        if (_id != null) {
            int textResId = _id.intValue();
            text = this.getContext().getString(textResId);
        } else {
            text = null;
        }

        logger.log("TextResourceId: " + this.textResourceId + " --- " + text);
    }

    @Override
    public final void onUpdated() {
        this.applyColors(false);
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }

        return this.componentManager.generatedComponent();
    }

    /**
     * If injection has not set the field, Kotlin's Intrinsics throws an
     * UninitializedPropertyAccessException naming the property.
     */
    public final ColorManager getColorManager() {
        ColorManager manager = this.colorManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("colorManager");
        }

        return manager;
    }

    public final FontLoader getFontManager() {
        FontLoader loader = this.fontManager;
        if (loader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fontManager");
        }

        return loader;
    }

    /**
     * For each color, a null result from the theme leaves that color as it is. With animated true
     * the change runs through ColorAnimations; with false, ColorStateList.valueOf applies a single
     * color to every state at once.
     */
    public final void applyColors(boolean animated) {
        Number color = this.getColorManager().theme.resolveColor(this.textColorAttr);
        if (color != null) {
            int colorInt = color.intValue();
            if (animated) {
                this.colorAnimator = ColorAnimations.animateTextColor(this, colorInt);
            } else {
                this.setTextColor(ColorStateList.valueOf(colorInt));
            }
        }

        color = this.getColorManager().theme.resolveColor(this.linkColorAttr);
        if (color != null) {
            int colorInt = color.intValue();
            if (animated) {
                this.colorAnimator = ColorAnimations.animateLinkTextColor(this, colorInt);
            } else {
                this.setLinkTextColor(ColorStateList.valueOf(colorInt));
            }
        }

    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers with ThemeManager only while attached, so that only views on screen receive
        // theme callbacks.
        ThemeManager.addListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering keeps ThemeManager from holding a detached view, and the color animation
        // is cancelled so it no longer updates the view.
        ThemeManager.removeListener(this);
        ValueAnimator animator = this.colorAnimator;
        if (animator != null) {
            animator.cancel();
        }

    }

    /**
     * Setters let the injected managers be replaced, for example with substitutes.
     */
    public final void setColorManager(ColorManager colorManager) {
        this.colorManager = colorManager;
    }

    public final void setFontManager(FontLoader fontManager) {
        this.fontManager = fontManager;
    }

    // Sets the loaded font; the style of the current typeface is kept, 0 when none is set.
    private Object applyFont(Object typeface) {
        Typeface current = getTypeface();
        setTypeface((Typeface) typeface, current != null ? current.getStyle() : 0);
        // Unit.INSTANCE is returned as the callback's result.
        return Unit.INSTANCE;
    }
}
