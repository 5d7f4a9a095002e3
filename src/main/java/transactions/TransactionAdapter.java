package transactions;

import app.chat2.Conversation;
import app.chat2.LoadState;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Write of the part repository (ConfigHolder) run in a Realm transaction. Kind 7 marks the given
 * parts failed: the use case that runs on resume finds the parts still loading, whose request no
 * longer runs.
 */
public final class TransactionAdapter implements Realm.Transaction {
    public final List parts;
    public final int kind;
    public final Object repository;

    public TransactionAdapter(List parts, int kind, Object repository) {
        this.parts = parts;
        this.kind = kind;
        this.repository = repository;
    }

    /**
     * Every element must be a Conversation, or the cast throws inside the transaction.
     */
    @Override
    public void execute(Realm realm) {
        // Walks a copy, so changes to the list during the loop do not change which parts are
        // marked.
        for (Object part : new ArrayList(parts)) {
            ((Conversation) part).setLoadStateIndex(LoadState.Failure.ordinal());
        }
    }
}
