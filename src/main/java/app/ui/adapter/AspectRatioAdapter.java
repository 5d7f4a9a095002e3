package app.ui.adapter;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import app.chat2.AspectRatio;
import app.theme.ColorManager;
import app.theme.Theme;
import app.ui.BindingListAdapter;
import app.ui.binding.ItemAspectRatioBinding;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function3;

/**
 * The aspect ratios of the crop and OCR screens, in AspectRatio's order, the chosen one in the
 * theme's accent colour. Both screens start at 1:1. A tap chooses a ratio and publishes its width
 * over height on clicks (0 keeps the picture's own ratio).
 */
public final class AspectRatioAdapter extends BindingListAdapter {
    public final ColorManager colorManager;
    public final PublishSubject<Float> clicks = PublishSubject.create();
    public AspectRatio selected = AspectRatio.Ratio1x1;

    public AspectRatioAdapter(ColorManager colorManager) {
        // The cast picks the three-argument inflate as the row factory.
        super((Function3<android.view.LayoutInflater, android.view.ViewGroup, Boolean, ItemAspectRatioBinding>) ItemAspectRatioBinding::inflate);
        this.colorManager = colorManager;
        // The rows follow AspectRatio's declaration order.
        setItems(ArraysKt.asList(AspectRatio.values()));
    }

    @Override
    public void bind(Object item, ViewBinding binding, int position) {
        AspectRatio ratio = (AspectRatio) item;
        TextView label = ((ItemAspectRatioBinding) binding).root;
        label.setText(ratio.labelResId);
        Theme theme = colorManager.theme;
        label.setTextColor(ratio == selected ? theme.getAccentColor() : theme.getTextColor());
        // Rebound on every bind, so a recycled row always selects its current ratio.
        label.setOnClickListener(view -> select(ratio));
    }

    /** Marks ratio as the chosen one and publishes its value. */
    public void select(AspectRatio ratio) {
        // Looked up before selected changes, so both the old and the new row are redrawn.
        int previous = items.indexOf(selected);
        selected = ratio;
        notifyItemChanged(previous);
        notifyItemChanged(items.indexOf(ratio));
        // This is published even when the already chosen ratio is tapped again.
        clicks.onNext(ratio.ratio);
    }
}
