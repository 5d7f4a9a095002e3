package app.core;

/**
 * Adapts a task success callback: kind 0 sends the result to a LanguageResultHandler, any other
 * kind completes a completion source.
 */
public final class TaskCallbackAdapter implements M2.e_2 {
    public final int kind;
    public final Object target;

    public TaskCallbackAdapter(int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void c(final Object o) {
        switch (this.kind) {
            default:
                ((M2.i_2)this.target).b(o);
                break;
            case 0:
                ((LanguageResultHandler)this.target).invoke(o);
                break;
        }
    }
}
