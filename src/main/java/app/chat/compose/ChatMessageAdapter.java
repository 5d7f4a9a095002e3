/*
 * Shows a topic's chat messages from live Realm results, using a card layout for the user's own
 * messages and a list layout for the others. Each row hosts a nested RecyclerView whose parts
 * adapter comes from the injected provider and whose views come from one pool shared by every row.
 * Binding hands that adapter the message's parts, sets the loading state and icons, and wires
 * click handlers that capture the row's item. Attaching to a RecyclerView registers for theme
 * changes and adds a Realm change listener, and detaching removes both, so the two calls must stay
 * paired.
 */
package app.chat.compose;

import androidx.viewbinding.ViewBinding;
import app.chat.parts.PartsAdapter;
import app.chat2.LoadState;
import app.chat2.MessagePart;
import app.chat2.SyncedEntity;
import app.data.ChangeListenerBridge;
import app.di.AdapterProvider;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import timber.log.Timber;
import io.realm.RealmModel;
import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;
import app.theme.ColorManager;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;
import app.ui.ItemViewHolder;
import app.ui.binding.ChatCardBinding;
import app.ui.binding.ChatListBinding;
import app.util.ViewAnimations;
import app.util.ViewUtils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.feature.main.main.compose.MessageAdapter$onCreateViewHolder$1$1;
import com.galnobex.openai.chatgpt.feature.main.main.compose.MessageAdapter$onCreateViewHolder$2$1;

public final class ChatMessageAdapter extends RealmRecyclerViewAdapter implements ThemeChangeListener {
    /**
     * Passed to the change-listener bridges added on attach and removed on detach.
     */
    public final Function1 changeCallback = data -> Unit.INSTANCE;
    public final ColorManager colorManager;
    public final AdapterProvider adapterProvider;
    /**
     * Shared by the nested lists of all rows, so part views scrolled out of one message can be
     * reused by another.
     */
    public final RecyclerView.RecycledViewPool viewPool;
    public final PublishSubject pendingItems;
    public final PublishSubject sentItems;
    public final PublishSubject listeners;
    /**
     * Position whose text icon shows the selected image; -1 means no row is selected, and it is
     * also the starting value.
     */
    public int selectedPosition;

    public ChatMessageAdapter(ColorManager colorManager, AdapterProvider adapterProvider) {
        // The adapter starts with no data and with automatic updates on; results arrive later
        // through updateResults.
        super(null, true);
        this.colorManager = colorManager;
        this.adapterProvider = adapterProvider;
        this.viewPool = new RecyclerView.RecycledViewPool();
        this.pendingItems = PublishSubject.create();
        this.sentItems = PublishSubject.create();
        this.listeners = PublishSubject.create();
        this.selectedPosition = -1;
    }

    /** Redraws the newly and the previously selected rows, then stores the new selection. */
    public final void setSelectedPosition(int position) {
        // A value of -1 on either side names no row and is skipped. Selecting 3 after 5 redraws
        // rows 3 and 5, and passing -1 redraws only the old row.
        if (position != -1) {
            notifyItemChanged(position);
        }
        if (this.selectedPosition != -1) {
            notifyItemChanged(this.selectedPosition);
        }
        this.selectedPosition = position;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The theme listener is added before the data listener, and onDetachedFromRecyclerView
        // removes them in the same order.
        ThemeManager.addListener(this);
        super.onAttachedToRecyclerView(recyclerView);
        // getData can be null before updateResults is first called, and attachListener then adds
        // nothing.
        attachListener((RealmResults) getData());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // getItem returns null for a negative position; the whole bind is then skipped and the row
        // keeps what it showed before.
        SyncedEntity item = (SyncedEntity) getItem(i);
        ViewBinding binding = itemViewHolder.binding;
        if (item != null) {
            Context context = binding.getRoot().getContext();
            if (binding instanceof ChatListBinding) {
                ChatListBinding chatListBinding = (ChatListBinding) binding;
                chatListBinding.ivPin.applyBackgroundTint(false);
                chatListBinding.ivBottom.applyColors(false);
                LsImageView ivText = chatListBinding.ivText;
                ivText.applyBackgroundTint(false);
                LsImageView ivCopy = chatListBinding.ivCopy;
                ivCopy.applyBackgroundTint(false);
                LsImageView ivFile = chatListBinding.ivFile;
                ivFile.applyBackgroundTint(false);
                RecyclerView.Adapter adapter = chatListBinding.rvImages.getAdapter();
                PartsAdapter partsAdapter = adapter instanceof PartsAdapter ? (PartsAdapter) adapter : null;
                if (partsAdapter != null) {
                    partsAdapter.message = item;
                    partsAdapter.holderBinding = binding;
                    partsAdapter.setItems(item.getParts());
                    // The row's stored list can be the object it held before (setItems then does nothing)
                    // while parts were added to it or changed: the parts are drawn again on every bind.
                    partsAdapter.notifyDataSetChanged();
                }
                // The text icon follows selectedPosition, which is why setSelectedPosition
                // notifies the rows whose selection changes.
                ivText.setImageResource(this.selectedPosition == i ? 2131231143 : 2131231144);
                // Each bind replaces the handlers so they carry this row's position and item; the
                // list row passes kind 0, while the card row uses 1.
                ViewUtils.setClickListener(ivText, new ItemClickHandler(this, i, item, 0), 1);
                ViewUtils.setClickListener(ivCopy, new ItemLongClickHandler(this, item, 1), 1);
                ViewUtils.setClickListener(ivFile, new ItemLongClickHandler(this, item, 2), 1);
            } else if (binding instanceof ChatCardBinding) {
                ChatCardBinding chatCardBinding = (ChatCardBinding) binding;
                LsImageView ivText2 = chatCardBinding.ivText;
                ivText2.applyBackgroundTint(false);
                LsImageView ivCopy2 = chatCardBinding.ivCopy;
                ivCopy2.applyBackgroundTint(false);
                LsImageView ivPin2 = chatCardBinding.ivPin;
                ivPin2.applyBackgroundTint(false);
                View viewLoading = chatCardBinding.viewLoading;
                // Worked cases: with no parts the loader shows and the content hides; with one
                // loading part the loader shows and the content hides; with two parts, one of them
                // loading, both hide because the loader only considers a single part; when every
                // part is done only the content shows.
                boolean empty = item.getParts().isEmpty();
                LoadState loading = LoadState.Loading;
                // The loader shows while there are no parts yet or the only part is still loading.
                boolean showLoading = empty;
                if (!empty && item.getParts().size() == 1) {
                    for (Object part : item.getParts()) {
                        if (((MessagePart) part).getState() == loading) {
                            showLoading = true;
                            break;
                        }
                    }
                }
                viewLoading.setVisibility(showLoading ? 0 : 8);
                View viewContent = chatCardBinding.viewContent;
                // The content stays hidden while there are no parts or any part is still loading.
                int contentVisibility = 0;
                if (!item.getParts().isEmpty()) {
                    for (Object part : item.getParts()) {
                        if (((MessagePart) part).getState() == loading) {
                            contentVisibility = 8;
                            break;
                        }
                    }
                } else {
                    contentVisibility = 8;
                }
                viewContent.setVisibility(contentVisibility);
                RecyclerView.Adapter adapter2 = chatCardBinding.rvImages.getAdapter();
                PartsAdapter partsAdapter2 = adapter2 instanceof PartsAdapter ? (PartsAdapter) adapter2 : null;
                if (partsAdapter2 != null) {
                    partsAdapter2.message = item;
                    partsAdapter2.holderBinding = binding;
                    partsAdapter2.setItems(item.getParts());
                    // The row's stored list can be the object it held before (setItems then does nothing)
                    // while parts were added to it or changed: the parts are drawn again on every bind.
                    partsAdapter2.notifyDataSetChanged();
                }
                ivText2.setImageResource(this.selectedPosition == i ? 2131231143 : 2131231144);
                // The title joins two resource strings, the first in the theme's primary text
                // colour and the second in its secondary one; each span covers exactly the text
                // appended just before it.
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                ColorManager colorManager = this.colorManager;
                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(colorManager.theme.primaryTextColor());
                int length = spannableStringBuilder.length();
                spannableStringBuilder.append(context.getString(2131951690));
                spannableStringBuilder.setSpan(foregroundColorSpan, length, spannableStringBuilder.length(), 17);
                ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(colorManager.theme.secondaryTextColor());
                int length2 = spannableStringBuilder.length();
                spannableStringBuilder.append(context.getString(2131951655));
                spannableStringBuilder.setSpan(foregroundColorSpan2, length2, spannableStringBuilder.length(), 17);
                chatCardBinding.tvTitle.setText(spannableStringBuilder);
                // Card rows wire copy with kind 3 and pin with kind 0, while list rows use 1 for
                // copy and 2 for file.
                ViewUtils.setClickListener(ivText2, new ItemClickHandler(this, i, item, 1), 1);
                ViewUtils.setClickListener(ivCopy2, new ItemLongClickHandler(this, item, 3), 1);
                ViewUtils.setClickListener(ivPin2, new ItemLongClickHandler(this, item, 0), 1);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        ItemViewHolder itemViewHolder;
        // View type 0, which getItemViewType gives the user's own messages, gets the card layout;
        // every other value gets the list layout.
        if (i == 0) {
            itemViewHolder = new ItemViewHolder(parent, ChatCardInflater.INSTANCE);
        } else {
            itemViewHolder = new ItemViewHolder(parent, ChatListInflater.INSTANCE);
        }
        ViewBinding binding = itemViewHolder.binding;
        if (binding instanceof ChatCardBinding) {
            ChatCardBinding chatCardBinding = (ChatCardBinding) binding;
            LsRecyclerView rvImages = chatCardBinding.rvImages;
            // With no item animator, the full notifyDataSetChanged done on each bind redraws the
            // parts without animating them.
            rvImages.setItemAnimator(null);
            parent.getContext();
            rvImages.setLayoutManager(new MessageAdapter$onCreateViewHolder$1$1(parent.getContext(), 1));
            rvImages.setHasFixedSize(true);
            // Each row gets its own parts adapter from the provider; onBindViewHolder finds it
            // again through getAdapter and skips the parts when it is not a PartsAdapter.
            rvImages.setAdapter((RecyclerView.Adapter) this.adapterProvider.get());
            rvImages.setRecycledViewPool(this.viewPool);
            LsConstraintView root = chatCardBinding.root;
            ViewAnimations.bindNestedList(root, rvImages);
        } else if (binding instanceof ChatListBinding) {
            ChatListBinding chatListBinding = (ChatListBinding) binding;
            LsRecyclerView rvImages2 = chatListBinding.rvImages;
            rvImages2.setItemAnimator(null);
            parent.getContext();
            rvImages2.setLayoutManager(new MessageAdapter$onCreateViewHolder$2$1(parent.getContext(), 1));
            rvImages2.setHasFixedSize(true);
            rvImages2.setAdapter((RecyclerView.Adapter) this.adapterProvider.get());
            rvImages2.setRecycledViewPool(this.viewPool);
            LsConstraintView root2 = chatListBinding.root;
            ViewAnimations.bindNestedList(root2, rvImages2);
        }
        return itemViewHolder;
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        ThemeManager.removeListener(this);
        super.onDetachedFromRecyclerView(recyclerView);
        // This uses the data held at detach time; if updateResults swapped the results after
        // attach, it targets the new results.
        detachListener((RealmResults) getData());
    }

    public final void attachListener(RealmResults data) {
        Function1 changeLister = this.changeCallback;
        if (data != null) {
            // A fresh bridge is made on each call and detachListener builds another, so removal
            // depends on how ChangeListenerBridge compares instances rather than on identity.
            data.addChangeListener(new ChangeListenerBridge(changeLister, 2));
        }
    }

    public final void detachListener(RealmResults data) {
        Function1 changeLister = this.changeCallback;
        if (data != null) {
            data.removeChangeListener(new ChangeListenerBridge(changeLister, 0));
        }
    }

    @Override
    public final int getItemViewType(int i) {
        SyncedEntity syncedEntity = (SyncedEntity) getItem(i);
        // A null item, such as the one returned for a negative position, counts as someone else's
        // message and gets type 1.
        if (syncedEntity != null && syncedEntity.isMe()) {
            return 0;
        }
        return 1;
    }

    @Override
    public final RealmModel getItem(int i) {
        // A negative index is logged and answered with null instead of being passed to the
        // superclass.
        if (i < 0) {
            Timber.e("Only indexes >= 0 are allowed. Input was: " + i);
            return null;
        }
        return super.getItem(i);
    }

    /** Speak clicks: (row position, message id). */
    public final PublishSubject getSpeakClicks() {
        return pendingItems;
    }

    /** Copy clicks: the message id. */
    public final PublishSubject getCopyClicks() {
        return sentItems;
    }

    /** Share clicks: the message id. */
    public final PublishSubject getShareClicks() {
        return listeners;
    }

    /** Shows these results (a topic's messages). */
    public final void updateResults(RealmResults results) {
        updateData(results);
    }

    /** The theme changed: the rows are drawn again in its colours. */
    @Override
    public final void onUpdated() {
        notifyDataSetChanged();
    }
}
