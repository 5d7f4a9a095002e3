/*
 * Carries the values for one part and writes them onto it when Realm runs this object as a write
 * transaction.
 */
package app.update;

import app.chat2.Conversation;
import app.chat2.FontWeight;
import app.chat2.LoadState;
import app.chat2.SummaryType;

import io.realm.Realm;

/**
 * Writes a part's outcome (ApplyPartUpdateAction): its load state, font weight, summary kind and
 * text.
 */
public final class ApplyPartUpdateTransaction implements Realm.Transaction {
    public final Conversation part;
    public final LoadState state;
    public final FontWeight fontWeight;
    public final SummaryType summaryType;
    public final String text;

    public ApplyPartUpdateTransaction(Conversation part, LoadState state, FontWeight fontWeight, SummaryType summaryType, String text) {
        this.part = part;
        this.state = state;
        this.fontWeight = fontWeight;
        this.summaryType = summaryType;
        this.text = text;
    }

    /**
     * The setters act on part directly; for a managed object that works only inside the open write
     * transaction. Load state is saved as its ordinal, so the third LoadState constant stores 2,
     * and reordering the enum changes what stored values mean.
     */
    @Override
    public void execute(Realm realm) {
        part.setLoadStateIndex(state.ordinal());
        part.setFontWeight(fontWeight);
        part.setSummaryType(summaryType);
        part.updateTitle(text);
    }
}
