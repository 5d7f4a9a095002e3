/*
 * Writes the stored string into the stored Message's text and does not use the Realm passed to
 * execute. Variant 0, used by SetTextByIdCoroutine, writes at once. Any other variant, such as the
 * 1 used by ClearEmptyTextCoroutine, first rejects a null value through checkNotNullParameter.
 */
package app.chat;

import app.chat2.Message;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;

public final class SetFieldTransaction implements Realm.Transaction {
    public final int variant;
    public final Message entity;
    public final String value;

    public SetFieldTransaction(Message message, String str, int variant) {
        this.variant = variant;
        this.entity = message;
        this.value = str;
    }

    @Override
    public final void execute(Realm transactionRealm) {
        switch (this.variant) {
            case 0:
                this.entity.setText(this.value);
                return;
            default: {
                Message message = this.entity;
                String value = this.value;
                // Throws before setText, so a null value never reaches the message.
                Intrinsics.checkNotNullParameter(value, "<set-?>");
                message.setText(value);
                return;
            }
        }
    }
}
