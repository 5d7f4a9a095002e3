package history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import io.realm.OrderedRealmCollection;
import io.realm.RealmChangeListener;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

/**
 * RecyclerView adapter over live Realm results that keeps an empty view: the view shows while the
 * results are loaded and hold nothing, and is hidden otherwise.
 */
public abstract class ResultHolder<T extends RealmModel, S extends RecyclerView.ViewHolder> extends RealmRecyclerViewAdapter<T, S> {
    /** Set by the screen before the data comes; null shows nothing. */
    public View emptyView;

    /**
     * One listener object is kept so that updateData can remove from the old results the same
     * instance it added.
     */
    private final RealmChangeListener<Object> emptyViewListener = data -> updateEmptyView((OrderedRealmCollection) data);

    public ResultHolder() {
        // There is no data at first. Automatic updates are on, so the list follows Realm's
        // changes.
        super(null, true);
    }

    /** Shows the data and follows its changes with the empty view. */
    @Override
    public void updateData(OrderedRealmCollection<T> data) {
        OrderedRealmCollection<T> old = getData();
        // Detach from the old results first, or they would keep setting the empty view after they
        // are replaced.
        if (old instanceof RealmResults) {
            ((RealmResults<T>) old).removeChangeListener(emptyViewListener);
        }
        super.updateData(data);
        if (data instanceof RealmResults) {
            ((RealmResults<T>) data).addChangeListener(emptyViewListener);
        }
        // Also called directly, because the listener fires only on later changes. Null data hides
        // the view.
        updateEmptyView(data);
    }

    private void updateEmptyView(OrderedRealmCollection data) {
        if (emptyView != null) {
            emptyView.setVisibility(data != null && data.isLoaded() && data.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }
}
