/*
 * Lists the files picked for a message and chooses, for each item, between an image thumbnail row
 * and a file row showing a type icon, a name and a formatted size. Both row kinds wire a click
 * handler that carries the item: kind 0 comes from the image's click area and kind 1 from the
 * file-state icon. The context given at construction decides which items count as images and is
 * used to read sizes.
 */
package app.chat.compose;

import androidx.viewbinding.ViewBinding;
import app.chat2.ChatSuggestion;
import io.reactivex.subjects.PublishSubject;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.BindingListAdapter;
import app.ui.ItemViewHolder;
import app.ui.binding.ImagePairConstraintBinding;
import app.ui.binding.ItemAttachmentFileBinding;
import app.util.FileSizeFormatter;
import app.util.ViewAnimations;
import app.util.ViewUtils;

import android.content.Context;
import android.view.ViewGroup;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;

public final class FileAttachmentAdapter extends BindingListAdapter {
    public final Context context;
    public final PublishSubject itemList;

    public FileAttachmentAdapter(Context context) {
        super(false);
        this.context = context;
        this.itemList = PublishSubject.create();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 0 goes to items that report themselves as images and 1 to everything else;
        // onCreateViewHolder maps 0 to the image layout and any other type to the file layout.
        return !((ChatSuggestion) this.items.get(i)).isImage(this.context) ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        if (i == 0) {
            return new ItemViewHolder(parent, ImagePairInflater.INSTANCE);
        }
        return new ItemViewHolder(parent, AttachmentFileBinder.INSTANCE);
    }

    @Override
    public final void bindItem(Object obj, ViewBinding binding, int i) {
        ChatSuggestion item = (ChatSuggestion) obj;
        if (binding instanceof ImagePairConstraintBinding) {
            ImagePairConstraintBinding imagePairConstraintBinding = (ImagePairConstraintBinding) binding;
            // The image row loads its thumbnail straight from the item's uri.
            ViewAnimations.loadImage(imagePairConstraintBinding.ivImage, item.uri);
            ViewUtils.setClickListener(imagePairConstraintBinding.btnClick, new SuggestionClickHandler(this, item, 0), 1);
        } else if (binding instanceof ItemAttachmentFileBinding) {
            ItemAttachmentFileBinding attachmentFileBinding = (ItemAttachmentFileBinding) binding;
            LsImageView tvExt = attachmentFileBinding.tvExt;
            Context context = tvExt.getContext();
            // Documents get one icon, and every other non-image file gets another.
            tvExt.setImageResource(item.isDocument(context) ? 2131230842 : 2131230894);
            LsTextView tvDisplayName = attachmentFileBinding.tvDisplayName;
            Context context2 = tvDisplayName.getContext();
            tvDisplayName.setText(item.getDisplayName(context2));
            Context context3 = this.context;
            // The size is read with the adapter's context, not the view's, and is formatted by
            // FileSizeFormatter before it is shown.
            String size = FileSizeFormatter.format(item.getSize(context3));
            attachmentFileBinding.tvSize.setText(size);
            ViewUtils.setClickListener(attachmentFileBinding.ivFileState, new SuggestionClickHandler(this, item, 1), 1);
        }
    }

    /** The attachments picked, whenever they change (the list's item stream). */
    public final io.reactivex.subjects.BehaviorSubject getAttachments() {
        return (io.reactivex.subjects.BehaviorSubject) this.bindingInflater;
    }

    /** An attachment's remove button was tapped. */
    public final PublishSubject getRemoveClicks() {
        return this.itemList;
    }
}
