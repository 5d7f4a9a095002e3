/*
 * Supplies a no-argument function that cancels whatever call the repository currently holds. Both
 * switch branches run identical code, so kind 0 and any other kind behave the same.
 */
package app.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import retrofit2.Call;

public final class CallCancelTask extends Lambda implements Function0 {
    public final int kind;
    public final ChatGpt3Repository owner;

    public CallCancelTask(ChatGpt3Repository chatGpt3Repository, int i) {
        super(0);
        this.kind = i;
        this.owner = chatGpt3Repository;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The field is read when invoke runs, not when the task is built, so it cancels
                // whatever call is stored at that moment.
                Call call = this.owner.call;
                Unit result;
                if (call != null) {
                    call.cancel();
                    result = Unit.INSTANCE;
                } else {
                    // Null instead of Unit marks that no call was set and nothing was cancelled.
                    result = null;
                }
                return result;
            }
            default: {
                Call call = this.owner.call;
                Unit result;
                if (call != null) {
                    call.cancel();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
                return result;
            }
        }
    }

    /** Cancels the repository's call in flight (kind 0). */
    public CallCancelTask(ChatGpt3Repository chatGpt3Repository) {
        this(chatGpt3Repository, 0);
    }
}
