/*
 * A TextView that gets its text color from the theme's ColorManager by a key and its typeface from
 * a FontLoader, both taken from the view's Hilt component in the constructor. The theme color is
 * reapplied on each onUpdated call from ThemeManager, and the view is registered for these calls
 * only while attached. In edit mode it applies color, font and size from separate preview
 * attributes instead of asking the managers. A companion view set through setView makes onDraw
 * draw the last line a second time, shifted to that view's y.
 */
package com.galnobex.openai.chatgpt.common.widget;

import app.util.ColorResolver;
import app.util.DimensionResolver;
import app.util.ColorAnimators;

import app.callback.PromptLongClickHandler;

import component.ColorAware;

import app.di.ServiceComponent;
import app.di.SingletonComponent;

import res.FontResources;

import entrypoint.ComponentEntry;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.theme.ColorManager;
import app.theme.FontLoader;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import compat.CompatTextView;

import ui.chip.attrs.ChipAttrs;

/**
 * 跟随主题颜色并使用动态字体的文本视图
 */
public final class DynamicTextView extends CompatTextView implements ThemeChangeListener, ColorAware {

    public final DynamicLayout layout;
    /**
     * Guards the component lookup so it runs at most once per instance.
     */
    public boolean injected;
    /**
     * Theme color key read from the attributes; -1 when absent.
     */
    public int colorKey = -1;
    public ValueAnimator colorAnimator;
    public ColorManager colorManager;

    public ViewComponentManager componentManager;

    public FontLoader fontManager;

    public View companionView;


    public DynamicTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (!injected) {
            injected = true;

            // The component instance is cast to ServiceComponent, and the two managers come from
            // its providers.
            SingletonComponent componentInstance =
                    ((ServiceComponent) (ComponentEntry) getComponentInstance()).componentImpl;
            this.fontManager = (FontLoader) componentInstance.fileStore.get();
            this.colorManager = (ColorManager) componentInstance.colorManagerProvider.get();
        }

        TypedArray a2 = context.obtainStyledAttributes(attrs,
                ChipAttrs.chipColorAttrs);
        // 颜色属性
        colorKey = a2.getInt(0, -1);
        // 字体属性
        int fontAttr = a2.getInt(1, 0);
        // 字体大小属性
        int textSizeAttr = a2.getInt(2, -1);
        a2.recycle();

        TypedArray ta = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.text
        });
        TextPaint mPaint = getPaint();
        // The XML must supply android:text, because the measured width of that text becomes the
        // layout width.
        int width = (int) mPaint.measureText(ta.getText(0).toString());
        // This layout is built from a copy of the text and is used only by onDraw to find the last
        // line.
        this.layout = new DynamicLayout(new SpannableStringBuilder(getText()),
                mPaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        ta.recycle();

        if (!isInEditMode()) {

            // Asks the font loader for the font with this key and passes a callback for the
            // result.
            getFontManager().requestFont(fontAttr, new PromptLongClickHandler(6, this));

            if (textSizeAttr != -1) {
                // The size key is turned into pixels by DimensionResolver.
                setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionResolver.resolveSize(context, textSizeAttr).floatValue());
            }
            // Applies the theme color at once, without animation, during construction.
            setTextColor(false);
        } else {

            // Read preview properties
            a2 = getContext().obtainStyledAttributes(attrs, ChipAttrs.chipShapeAttrs);
            // 预览属性
            int colorKeyPreview = a2.getInt(0, -1);
            // Preview attributes are read from chipShapeAttrs, so they can differ from the runtime
            // keys above.
            int textSizePreview = a2.getInt(3, 1);
            int fontKeyPreview = a2.getInt(1, 0);

            // Set preview color
            Context context2 = getContext();
            Number colorPreview = ColorResolver.resolveColor(context2, colorKeyPreview);

            // Set preview font
            Typeface fontPreview;
            Context context3 = getContext();
            // Preview font keys 0 to 3 each load a bundled font; any other key leaves the current
            // typeface.
            if (fontKeyPreview == 0)
                fontPreview = FontResources.a(context3, 2131296258);
            else if (fontKeyPreview == 1)
                fontPreview = FontResources.a(context3, 2131296257);
            else if (fontKeyPreview == 2)
                fontPreview = FontResources.a(context3, 2131296259);
            else if (fontKeyPreview == 3)
                fontPreview = FontResources.a(context3, 2131296256);
            else
                fontPreview = null;

            // Set preview size
            Context context4 = getContext();
            Number sizePreview = DimensionResolver.resolveSize(context4, textSizePreview);

            // Update UI with preview values
            if (colorPreview != null)
                setTextColor(colorPreview.intValue());
            if (fontPreview != null)
                setTypeface(fontPreview, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
            if (textSizeAttr != -1)
                setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePreview.floatValue());

            a2.recycle();
        }
    }

    public final ColorManager getColorManager() {
        ColorManager colorMgr = this.colorManager;
        if (colorMgr != null)
            return colorMgr;
        // Thrown when the manager is read before injection or a setter has provided it.
        throw new IllegalStateException("lateinit property colorManager has not been initialized");
    }

    public final FontLoader getFontManager() {
        FontLoader fontLoader = this.fontManager;
        if (fontLoader != null)
            return fontLoader;
        throw new IllegalStateException("lateinit property fontManager has not been initialized");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Listening only while attached ties theme updates to the view being on screen.
        ThemeManager.addListener(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ThemeManager.removeListener(this);
        ValueAnimator valueAnimator = this.colorAnimator;
        if (valueAnimator == null) {
            return;
        }
        // Stops a running color animation so it does not keep updating a detached view.
        valueAnimator.cancel();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int lineCount = this.layout.getLineCount();
        int baseline = getBaseline();
        int i2 = lineCount - 1;
        // getLineBounds returns the baseline of the last line, so the check below asks whether the
        // companion's y lies between the first and the last baseline.
        int i3 = getLineBounds(i2, null);

        View companionView = this.companionView;
        // 伙伴视图位于最后一行范围内时, 在其位置重绘最后一行
        if (companionView != null && (float)baseline < companionView.getY()
            && (float)i3 > companionView.getY()) {

            int i5 = this.layout.getLineStart(i2);
            int i6 = this.layout.getLineEnd(i2);
            CharSequence subSequence =
                    this.layout.getText().subSequence(i5, i6);
            StaticLayout staticLayout = new StaticLayout(subSequence,
                            getPaint(), getWidth(), Layout.Alignment.ALIGN_NORMAL, 1,
                            0.0f, false);
            // E.g. first baseline 40, companion y 90 and last baseline 120 pass the check, and the
            // last line is drawn again 50 px lower at the view's full width.
            canvas.translate(0, (companionView.getY() - baseline));
            staticLayout.draw(canvas);

        }
    }

    public final void setColorManager(ColorManager colorManager) {
        this.colorManager = colorManager;
    }

    public final void setFontManager(FontLoader fontLoader) {
        this.fontManager = fontLoader;
    }

    // 颜色随之改变
    public final void setTextColor(boolean animated) {

        // A key with no theme color leaves the current color unchanged.
        Number color = getColorManager().theme.getColor(colorKey);
        if (color != null) {
            if (animated) {
                // The animator is kept so onDetachedFromWindow can cancel it.
                colorAnimator = ColorAnimators.animateTextColor(this, color.intValue());
            } else {
                setTextColor(ColorStateList.valueOf(color.intValue()));
            }
        }
    }

    /** 设置需要在其位置重绘最后一行文字的视图 */
    public final void setView(View viewB) {
        this.companionView = viewB;
    }


    @Override
    public final Object getComponentInstance() {
        // Created on first use and reused on later calls.
        if (this.componentManager == null) {
            this.componentManager = new ViewComponentManager(this, false);
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onUpdated() {
        // Theme changes reapply the color without animation.
        setTextColor(false);
    }
}
