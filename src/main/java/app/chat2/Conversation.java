/*
 * Realm record for one part of a chat message, with its text in title, an attachment list, token
 * and time counters, and four enum values. Each enum value is stored as an ordinal int. Typed
 * setters write ordinal(), and getters read it back by indexing values(), so reordering constants
 * in ContentType, LoadState, FontWeight or SummaryType changes the meaning of stored rows. Several
 * getters expose the same title under different names.
 */
package app.chat2;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

import kotlin.jvm.internal.Intrinsics;

public class Conversation extends RealmObject implements Part, MessagePart {
    @PrimaryKey
    public long id;
    /** Id of the message (SyncedEntity) the part belongs to. */
    public long idMessage;
    public long createdAt;
    public int fontWeightIndex;
    /**
     * Holds the LoadState ordinal and is accessed through realmGet$/realmSet$loadStateIndex, not
     * by its own name.
     */
    public int idStatus;
    /**
     * The attachment list, accessed through realmGet$/realmSet$messages.
     */
    public RealmList contents;
    public String title;
    public long totalTokens;
    public long updatedAt;
    public long startedAt;
    public int contentTypeIndex;
    public int summaryTypeIndex;

    public Conversation() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Index 0 selects ContentType.Text, LoadState.Idle, FontWeight.Regular and
        // SummaryType.Default.
        realmSet$contentTypeIndex(0);
        realmSet$loadStateIndex(0);
        realmSet$fontWeightIndex(0);
        realmSet$summaryTypeIndex(0);
        realmSet$title("");
        // A fresh list, so a new part has an empty attachment list rather than null.
        realmSet$messages(new RealmList());
        realmSet$createdAt(System.currentTimeMillis());
        realmSet$updatedAt(System.currentTimeMillis());
    }

    /**
     * Only a title change bumps updatedAt; the enum setters below leave it as it is.
     */
    public final void updateTitle(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        realmSet$title(value);
        realmSet$updatedAt(System.currentTimeMillis());
    }

    public final void setSummaryType(SummaryType summaryType) {
        Intrinsics.checkNotNullParameter(summaryType, "value");
        // Stores the ordinal; for example, SummaryFile is stored as 3.
        realmSet$summaryTypeIndex(summaryType.ordinal());
    }

    public final void setFontWeight(FontWeight fontWeight) {
        Intrinsics.checkNotNullParameter(fontWeight, "value");
        realmSet$fontWeightIndex(fontWeight.ordinal());
    }

    public final void setContentType(ContentType contentType) {
        Intrinsics.checkNotNullParameter(contentType, "value");
        realmSet$contentTypeIndex(contentType.ordinal());
    }

    public final LoadState getLoadState() {
        // Indexes values() directly. For example, a stored 2 gives Failure, and anything outside 0
        // to 3 throws ArrayIndexOutOfBoundsException.
        return LoadState.values()[realmGet$loadStateIndex()];
    }

    public final ContentType getContentType() {
        // Any stored index from 0 to 4 maps to a ContentType; other values throw.
        return ContentType.values()[realmGet$contentTypeIndex()];
    }

    /**
     * All property access goes through these realmGet$/realmSet$ pairs so that a Realm proxy
     * subclass can override them.
     */
    public String realmGet$title() {
        return this.title;
    }

    public long realmGet$createdAt() {
        return this.createdAt;
    }

    public long realmGet$startedAt() {
        return this.startedAt;
    }

    public int realmGet$summaryTypeIndex() {
        return this.summaryTypeIndex;
    }

    public int realmGet$fontWeightIndex() {
        return this.fontWeightIndex;
    }

    public long realmGet$totalTokens() {
        return this.totalTokens;
    }

    public int realmGet$loadStateIndex() {
        return this.idStatus;
    }

    public int realmGet$contentTypeIndex() {
        return this.contentTypeIndex;
    }

    public RealmList realmGet$messages() {
        return this.contents;
    }

    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    public void realmSet$startedAt(long value) {
        this.startedAt = value;
    }

    public void realmSet$summaryTypeIndex(int value) {
        this.summaryTypeIndex = value;
    }

    public void realmSet$fontWeightIndex(int value) {
        this.fontWeightIndex = value;
    }

    public void realmSet$totalTokens(long value) {
        this.totalTokens = value;
    }

    public void realmSet$loadStateIndex(int value) {
        this.idStatus = value;
    }

    public void realmSet$contentTypeIndex(int value) {
        this.contentTypeIndex = value;
    }

    public void realmSet$messages(RealmList value) {
        this.contents = value;
    }

    public void realmSet$updatedAt(long value) {
        this.updatedAt = value;
    }

    /** The part's text. */
    public String getTitle() {
        return realmGet$title();
    }

    public LoadState getState() {
        return getLoadState();
    }

    /**
     * The raw index is written without a range check; a bad value surfaces only when getLoadState
     * or getState reads it.
     */
    public void setLoadStateIndex(int value) {
        realmSet$loadStateIndex(value);
    }

    /** The part's attachments. */
    public RealmList<Attachment> getMessages() {
        // The untyped stored list is returned as a list of Attachment without checking its
        // elements.
        return realmGet$messages();
    }

    // The part's text and content type under the names the chat screen reads them by.
    public String getContent() {
        return realmGet$title();
    }

    public String getText() {
        return realmGet$title();
    }

    public String getRawText() {
        return realmGet$title();
    }

    public ContentType getType() {
        return getContentType();
    }
}
