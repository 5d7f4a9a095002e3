package compat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * AppCompat's text view under the name DynamicTextView extends.
 */
public class CompatTextView extends AppCompatTextView {
    /**
     * This is the only constructor, so subclasses must pass a style attribute.
     */
    public CompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
