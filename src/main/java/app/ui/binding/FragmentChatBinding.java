/*
 * Bundles the chat screen's views behind one ViewBinding. The constructor takes nineteen views and
 * stores each in its own field, then stores sixteen of them again under twenty-five further names,
 * so every name in a group refers to the same object. No views are looked up here: the caller
 * finds them and passes them in, and getRoot returns the constraint root.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsEditText;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.scroll.LsRecyclerView;

/**
 * Binding of the chat screen's layout (fragment_compose), made by FragmentComposeBindingInflater.
 * The screen's files name some views differently; those names are kept as further fields on the
 * same views.
 */
public class FragmentChatBinding implements ViewBinding {
    /**
     * Returned by getRoot. Together with reset and viewMenu, it is one of the three views that
     * have no further name.
     */
    public final LsConstraintView root;
    /** Back button, shown when the screen is hosted by ComposeActivity. */
    public final LsImageView back;
    /**
     * Also reachable as editText and inputEditText.
     */
    public final LsEditText edtMessage;
    /** The free requests left. */
    public final LsTextView tokenCount;
    /** The attachments picked for the next message. */
    public final LsRecyclerView recyclerAttachment;
    /** The empty view's cards. */
    public final LsRecyclerView recyclerEmpty;
    /** Suggested follow-up questions. */
    public final LsRecyclerView recyclerSuggest;
    /** The messages. */
    public final LsRecyclerView recyclerView;
    /** New chat. */
    public final LsImageView reset;
    /**
     * Also reachable as buttonSend and sendButton.
     */
    public final LsImageView send;
    /** Stops the reply in progress. */
    public final LsImageView stop;
    /** The input bar at the bottom. */
    public final LsConstraintView viewBottom;
    /**
     * The same frame is also held as emptyView.
     */
    public final LsFrameView viewEmpty;
    /** The input field's card. */
    public final LsCardView viewInput;
    /** Opens the chat options. */
    public final LsCardView viewMenu;
    /** Upgrade button. */
    public final LsCardView viewPremium;
    /** Premium badge. */
    public final LsCardView viewPro;
    public final LsConstraintView viewTop;
    /** Voice input. */
    public final LsImageView voice;

    /**
     * These are further names for the views above, and each is assigned the very object of one
     * primary field. For example, bannerView is back, cardView is viewInput, and badgePremium and
     * upgradeLabel are both viewPro. Setting visibility or a listener through any name changes the
     * one view behind all of its names.
     */
    public final LsImageView bannerView;
    public final LsEditText editText;
    public final LsEditText inputEditText;
    public final LsTextView tokenCountText;
    public final LsRecyclerView recyclerAttachments;
    public final LsRecyclerView rvAttachments;
    public final LsRecyclerView rvHistory;
    public final LsRecyclerView recyclerMessagesIncoming;
    public final LsRecyclerView suggestionList;
    public final LsRecyclerView recyclerMessages;
    public final LsRecyclerView recyclerMessagesOutgoing;
    public final LsRecyclerView messageList;
    public final LsRecyclerView rvTopics;
    public final LsImageView buttonSend;
    public final LsImageView sendButton;
    public final LsImageView voiceButton;
    public final LsImageView stopButton;
    public final LsConstraintView inputContainer;
    public final LsConstraintView topBarMain;
    public final LsFrameView emptyView;
    public final LsCardView cardView;
    public final LsCardView buttonUpgrade;
    public final LsCardView upgradeBanner;
    public final LsCardView badgePremium;
    public final LsCardView upgradeLabel;

    /**
     * Many parameters share a type (five image views, four lists, four cards and three constraint
     * views). Swapping two of the same type still compiles but binds views to the wrong names.
     */
    public FragmentChatBinding(LsConstraintView root, LsImageView back, LsEditText edtMessage, LsTextView tokenCount,
            LsRecyclerView recyclerAttachment, LsRecyclerView recyclerEmpty, LsRecyclerView recyclerSuggest,
            LsRecyclerView recyclerView, LsImageView reset, LsImageView send, LsImageView stop,
            LsConstraintView viewBottom, LsFrameView viewEmpty, LsCardView viewInput, LsCardView viewMenu,
            LsCardView viewPremium, LsCardView viewPro, LsConstraintView viewTop, LsImageView voice) {
        this.root = root;
        this.back = back;
        this.edtMessage = edtMessage;
        this.tokenCount = tokenCount;
        this.recyclerAttachment = recyclerAttachment;
        this.recyclerEmpty = recyclerEmpty;
        this.recyclerSuggest = recyclerSuggest;
        this.recyclerView = recyclerView;
        this.reset = reset;
        this.send = send;
        this.stop = stop;
        this.viewBottom = viewBottom;
        this.viewEmpty = viewEmpty;
        this.viewInput = viewInput;
        this.viewMenu = viewMenu;
        this.viewPremium = viewPremium;
        this.viewPro = viewPro;
        this.viewTop = viewTop;
        this.voice = voice;
        // Each alias copies a parameter, so it gets exactly the view that was passed in. Adding a
        // view to the screen means a new parameter, its field and any aliases here, plus a change
        // at every call site.
        this.bannerView = back;
        this.editText = edtMessage;
        this.inputEditText = edtMessage;
        this.tokenCountText = tokenCount;
        this.recyclerAttachments = recyclerAttachment;
        this.rvAttachments = recyclerAttachment;
        this.rvHistory = recyclerEmpty;
        this.recyclerMessagesIncoming = recyclerEmpty;
        this.suggestionList = recyclerSuggest;
        // The message list carries the most names: recyclerView, recyclerMessages,
        // recyclerMessagesOutgoing, messageList and rvTopics all point to one RecyclerView. An
        // adapter set through one of them is seen through all five.
        this.recyclerMessages = recyclerView;
        this.recyclerMessagesOutgoing = recyclerView;
        this.messageList = recyclerView;
        this.rvTopics = recyclerView;
        this.buttonSend = send;
        this.sendButton = send;
        this.voiceButton = voice;
        this.stopButton = stop;
        this.inputContainer = viewBottom;
        this.topBarMain = viewTop;
        this.emptyView = viewEmpty;
        this.cardView = viewInput;
        this.buttonUpgrade = viewPremium;
        this.upgradeBanner = viewPremium;
        this.badgePremium = viewPro;
        this.upgradeLabel = viewPro;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
