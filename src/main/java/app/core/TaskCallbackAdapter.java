package app.core;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Passes a Play services Task success on to a target chosen by kind. Kind 0 forwards the result to
 * a LanguageResultHandler; any other kind sets it as the result of a TaskCompletionSource.
 */
public final class TaskCallbackAdapter implements OnSuccessListener {
    public final int kind;
    public final Object target;

    public TaskCallbackAdapter(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onSuccess(final Object o) {
        switch (this.kind) {
            default:
                ((TaskCompletionSource) this.target).setResult(o);
                break;
            case 0:
                ((LanguageResultHandler)this.target).invoke(o);
                break;
        }
    }
}
