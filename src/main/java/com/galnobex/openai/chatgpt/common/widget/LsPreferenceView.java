package com.galnobex.openai.chatgpt.common.widget;

import app.util.ViewFinder;

import app.ui.binding.PreferenceViewBinding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * A settings row: a title, a summary under it and a widget frame at its end, inflated into this
 * layout from a bound child view. Views that the layout declares inside the row (a switch) go into
 * the widget frame.
 */
public final class LsPreferenceView extends LinearLayoutCompat {

    public final PreferenceViewBinding binding;

    /**
     * This is the only constructor, so the row can only be made with attributes, as inflation
     * does.
     */
    public LsPreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The view is inflated without a parent, so its layout params are set by hand below.
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_preference, null, false);
        // i tracks which required child is being checked, so the exception names the missing id.
        int i = R.id.title;
        LsTextView title = (LsTextView) ViewFinder.find(inflate, R.id.title);
        if (title != null) {
            i = R.id.summary;
            LsTextView summary = (LsTextView) ViewFinder.find(inflate, R.id.summary);
            if (summary != null) {
                i = R.id.widgetFrame;
                LsFrameView widgetFrame = (LsFrameView) ViewFinder.find(inflate, R.id.widgetFrame);
                if (widgetFrame != null) {
                    // The cast assumes that view_preference's root is an LsLinearView, and any
                    // other root throws ClassCastException.
                    LsLinearView root = (LsLinearView) inflate;
                    this.binding = new PreferenceViewBinding(root, title, summary, widgetFrame);
                    // -1 is MATCH_PARENT, -2 WRAP_CONTENT.
                    root.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                    // Because it is added in the constructor, this layout is child 0 before the
                    // inflater adds the XML children.
                    addView(root);
                    setOrientation(VERTICAL);
                    return;
                }
            }
        }
        // This is reached only when a lookup returned null, and i then holds the first missing id.
        String name = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The row's own layout is child 0; what the layout file put inside the row follows it.
        while (getChildCount() > 1) {
            View child = getChildAt(1);
            removeViewAt(1);
            // Children are moved in layout order, because each removal shifts the next child down
            // to index 1.
            this.binding.widgetFrame.addView(child);
        }
    }

    public final PreferenceViewBinding getBinding() {
        return this.binding;
    }

    public final void setTitle(int titleRes) {
        this.binding.title.setText(titleRes);
    }

    /** Shows the summary line, which stays hidden until a row has one. */
    public final void setSummary(int summaryRes) {
        // The summary is made visible each time, so a hidden summary shows again once text is set.
        this.binding.summary.setText(summaryRes);
        this.binding.summary.setVisibility(VISIBLE);
    }
}
