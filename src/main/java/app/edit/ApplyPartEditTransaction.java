package app.edit;

import app.chat2.ContentType;
import app.chat2.Conversation;
import app.chat2.FontWeight;
import app.chat2.LoadState;

import io.realm.Realm;

/**
 * Writes a reply into its part (ApplyPartEditAction): the content type, font weight and text; the
 * part's load is then done.
 */
public final class ApplyPartEditTransaction implements Realm.Transaction {
    public final Conversation part;
    public final ContentType contentType;
    public final FontWeight fontWeight;
    public final String text;

    public ApplyPartEditTransaction(Conversation part, ContentType contentType, FontWeight fontWeight, String text) {
        this.part = part;
        this.contentType = contentType;
        this.fontWeight = fontWeight;
        this.text = text;
    }

    @Override
    public void execute(Realm realm) {
        // All four writes commit together when the transaction ends, or none if one throws.
        part.setContentType(contentType);
        part.setFontWeight(fontWeight);
        part.updateTitle(text);
        // Stored as an ordinal, so reordering LoadState would change what saved rows mean. Success
        // is set last, after the content.
        part.setLoadStateIndex(LoadState.Success.ordinal());
    }
}
