/*
 * Holds the root and the seven child views of the chat options sheet, passed in already found. The
 * class only stores them and returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

/**
 * The chat options sheet (sheet_menu_compose): the sound row with its icon and label, the new-chat
 * row and the share, rename and delete options. The inflater passes the rows in the order of their
 * ids.
 */
public final class SheetMenuComposeBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsLinearView viewPrimaryAction;
    @NonNull
    public final LsImageView imageVoiceLanguage;
    @NonNull
    public final LsLinearView viewSecondaryAction;
    @NonNull
    public final LsLinearView viewFirstOption;
    @NonNull
    public final LsLinearView viewSecondOption;
    @NonNull
    public final LsLinearView viewThirdOption;
    /**
     * textVoiceLanguage pairs with imageVoiceLanguage, yet it is the last constructor parameter
     * while the image is the third.
     */
    @NonNull
    public final LsTextView textVoiceLanguage;

    /**
     * Five parameters are LsLinearView, so a swapped row compiles and binds a row to the wrong
     * name. Keep the argument order matched to the field order above.
     */
    public SheetMenuComposeBinding(@NonNull LsConstraintView root, @NonNull LsLinearView viewPrimaryAction,
            @NonNull LsImageView imageVoiceLanguage, @NonNull LsLinearView viewSecondaryAction,
            @NonNull LsLinearView viewFirstOption, @NonNull LsLinearView viewSecondOption,
            @NonNull LsLinearView viewThirdOption, @NonNull LsTextView textVoiceLanguage) {
        this.root = root;
        this.viewPrimaryAction = viewPrimaryAction;
        this.imageVoiceLanguage = imageVoiceLanguage;
        this.viewSecondaryAction = viewSecondaryAction;
        this.viewFirstOption = viewFirstOption;
        this.viewSecondOption = viewSecondOption;
        this.viewThirdOption = viewThirdOption;
        this.textVoiceLanguage = textVoiceLanguage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
