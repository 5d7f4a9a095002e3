/*
 * RecyclerView adapter base that binds each item of a list into an ItemViewHolder's view binding,
 * in one of two modes chosen by the constructor. In mode 0, bindingInflater holds the function
 * that creates holder bindings. In mode 1, the same field holds a BehaviorSubject that starts with
 * an empty list and receives every new list given to setItems. Subclasses override bindItem, which
 * bind forwards to with the item, the holder's binding and its position.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.subjects.BehaviorSubject;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingListAdapter extends RecyclerView.Adapter {
    // 0: created from a binding inflater, 1: created from a notify flag with an item stream
    public final int mode;
    /**
     * When false, setItems swaps the list without telling the RecyclerView, so the caller must
     * refresh it. The mode 0 constructor always sets it to true.
     */
    public final boolean notifyOnChange;
    /**
     * setItems compares lists by reference, so changing the held list in place and passing the
     * same object again does nothing.
     */
    public List items;
    public final Object bindingInflater;

    public BindingListAdapter(Function3 bindingInflater) {
        mode = 0;
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        this.bindingInflater = bindingInflater;
        this.notifyOnChange = true;
        this.items = EmptyList.INSTANCE;
    }

    public BindingListAdapter(boolean notifyOnChange) {
        mode = 1;
        this.notifyOnChange = notifyOnChange;
        this.bindingInflater = BehaviorSubject.createDefault(EmptyList.INSTANCE);
        this.items = new ArrayList<>();
    }

    public void bind(Object item, ViewBinding binding, int position) {
        bindItem(item, binding, position);
    }

    /** The name most of the adapters give their bind step; bind hands each item on to it. */
    public void bindItem(Object item, ViewBinding binding, int position) {
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0: {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // getOrNull makes a position past the end, or a null element, skip binding, which
                // leaves the holder showing its earlier content.
                Object orNull = CollectionsKt.getOrNull(this.items, position);
                if (orNull != null) {
                    bind(orNull, itemHolder.binding, position);
                }
                return;
            }
            default: {
                ItemViewHolder itemHolder = (ItemViewHolder) holder;
                // Mode 1 indexes directly, so a position outside the list throws
                // IndexOutOfBoundsException.
                bind(this.items.get(position), itemHolder.binding, position);
                return;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return inflateViewHolder(viewGroup);
    }

    public ItemViewHolder inflateViewHolder(ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        // The binding is inflated without attaching to the parent, because RecyclerView adds each
        // holder's root itself.
        return new ItemViewHolder((ViewBinding) ((Function3) this.bindingInflater).invoke(inflater, parent, Boolean.FALSE));
    }

    public final void setItems(List value) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(value, "value");
                // Passing the list already held causes no notify and, in mode 1, no emission.
                if (this.items != value) {
                    this.items = value;
                    if (this.notifyOnChange) {
                        notifyDataSetChanged();
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(value, "value");
                if (this.items != value) {
                    this.items = value;
                    if (this.notifyOnChange) {
                        notifyDataSetChanged();
                    }
                    ((BehaviorSubject) this.bindingInflater).onNext(value);
                }
                return;
        }
    }
}
