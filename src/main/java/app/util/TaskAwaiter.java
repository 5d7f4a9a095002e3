/*
 * Bridges a task to a coroutine. A task that has already finished is settled at once: its
 * exception is thrown, or cancellation is reported, or its result is returned. An unfinished task
 * gets a completion listener that resumes a cancellable continuation built on the intercepted form
 * of the caller's continuation. The file also holds a small EditText check.
 */
package app.util;

import android.widget.EditText;

import java.util.concurrent.CancellationException;

public abstract class TaskAwaiter {
    /**
     * True for any input type other than 0, which is InputType.TYPE_NULL.
     */
    public static boolean hasInputType(EditText editText) {
        return !(editText.getInputType() == 0);
    }

    public static final Object awaitTask(tasks.Task task, continuations.ContinuationImpl continuation) {
        jobs.CancellableContinuation cancellableContinuation;
        // The order of the checks matters: a stored exception wins over cancellation, and the
        // result is read only when neither applies.
        if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
                // sneakyThrow rethrows the task's exception unchanged, even a checked one, without
                // wrapping it; the throw keyword here only satisfies the compiler's flow rules.
                throw sneakyThrow(exception);
            }

            if (task.canceled) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }

            return task.getResult();
        }
        // The continuation is intercepted so resumption goes through the caller's dispatcher. The
        // listener runs on the DIRECT executor, and initCancellability is called before the
        // listener is registered.
        jobs.CancellableContinuation cancellableContinuationImpl = new jobs.CancellableContinuation(1, ChatRequestFactory.unintercepted(continuation));
        cancellableContinuation = cancellableContinuationImpl;
        cancellableContinuation.initCancellability();
        task.addOnCompleteListener(taskbridge.ExecutorHolder.DIRECT, new taskbridge.CompletionListener(0, cancellableContinuation));
        return cancellableContinuation.getResult();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
