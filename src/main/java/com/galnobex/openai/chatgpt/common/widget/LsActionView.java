/*
 * A horizontal row that inflates an icon-plus-text layout, wraps its two children in an
 * ImageTextLinearBinding and fills them from the display and icon XML attributes. The constructor
 * builds the binding before calling setDisplay and setIcon, because both setters write through it.
 * After construction the setters keep the fields and the child views in step.
 */
package com.galnobex.openai.chatgpt.common.widget;

import app.util.ViewFinder;

import styleable.ActionStyleable;

import app.ui.binding.ImageTextLinearBinding;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

import androidx.appcompat.widget.LinearLayoutCompat;

public final class LsActionView extends LinearLayoutCompat {

    public final ImageTextLinearBinding binding;
    public String display;
    public Integer icon;

    public LsActionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        View inflate = LayoutInflater.from(context).inflate(2131558567, null, false);
            // i holds the id being looked up, so the exception names whichever child was missing.
            int i = 2131362082;
            LsImageView myImageViewIcon = (LsImageView) ViewFinder.findChildViewById(inflate, 2131362082);
            if (myImageViewIcon != null) {
                i = 2131362413;
                LsTextView textViewDisplay = (LsTextView) ViewFinder.findChildViewById(inflate, 2131362413);
                if (textViewDisplay != null) {
                    LsLinearView root = (LsLinearView) inflate;
                    this.binding = new ImageTextLinearBinding(root, myImageViewIcon, textViewDisplay);

                    // -2 is wrap_content for width and height, on both this view and the inflated
                    // root.
                    setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    root.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                    addView(root);
                    // 0 sets horizontal orientation.
                    setOrientation(0);
                    setGravity(Gravity.CENTER_VERTICAL);
                    TypedArray a = context.obtainStyledAttributes(attrs, ActionStyleable.actionView);
                    setDisplay(a.getString(0));
                    Integer iconR1 = null;
                    // The -1 default marks the icon as absent, and setIcon is then skipped.
                    int iconR = a.getResourceId(1, -1);
                    if (-1 != iconR) {
                        iconR1 = iconR;
                    }
                    if (iconR1 != null) {
                        setIcon(iconR1);
                    }
                    a.recycle();

                    // Returning here skips the missing-view exception below.
                    return;
                }
            }
            String baseRName = inflate.getResources().getResourceName(i);
            // Reached only when a child is missing; the message names the resource of the id held
            // in i.
            throw new NullPointerException("Missing required view with ID: ".concat(baseRName));
    }


    public final ImageTextLinearBinding getBinding() {
        return this.binding;
    }

    public final String getDisplay_2() {
        return this.display;
    }

    public final Integer getIcon() {
        return this.icon;
    }


    public final void setDisplay(String display) {
        this.display = display;
        this.binding.textViewDisplay.setText(display);
    }

    public final void setIcon(Integer icon) {
        this.icon = icon;
        if (icon != null) {
            // The Integer is unboxed into the drawable resource id shown by the icon view.
            this.binding.imageViewIcon.setImageResource(icon);
        } else this.binding.imageViewIcon.setBackgroundDrawable(null);
    }
}
