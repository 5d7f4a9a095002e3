/*
 * Subscribes an observer to a source chosen by kind: a supplier that yields a further
 * DeferredObservable, a stored exception delivered at once, or a Subscribable reached through a
 * wrapping Observer. subscribe is the entry point; it runs subscribeActual, lets
 * NullPointerException pass unchanged, and sends every other throwable through
 * ReflectUtil.wrapException, whose result it throws.
 */
package app.reactive;

import app.util.ThrowableReporter;

import app.supplier.ObservableSupplier;

import app.core.Subscribable;

import app.observe.Observer;

import app.failure.TaskFailureHandler;

import app.helper.ReflectUtil;

// kind 0: source supplies another DeferredObservable; kind 1: source is an error; otherwise source is a Subscribable
public final class DeferredObservable {
    public final Object source;
    public final int kind;

    public DeferredObservable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public final void subscribe(Observer observer) {
        try {
            subscribeActual(observer);
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable th) {
            // A ClassCastException from a source of the wrong type for its kind also ends up here.
            throw ReflectUtil.wrapException(th, th, "Actually not, but can't pass out an exception otherwise...", th);
        }
    }

    public final void subscribeActual(final Observer observer) {
        switch (this.kind) {
            case 0: {
                DeferredObservable deferred;
                try {
                    // If call returns null, the subscribe below throws NullPointerException, which
                    // subscribe then rethrows as is.
                    deferred = (DeferredObservable) ((ObservableSupplier) this.source).call();
                } catch (Throwable th) {
                    ThrowableReporter.report(th);
                    // onSubscribe comes before onError, so the observer holds a handle before any
                    // signal arrives.
                    observer.onSubscribe(TaskFailureHandler.INSTANCE);
                    observer.onError(th);
                    return;
                }
                deferred.subscribe(observer);
                return;
            }
            case 1: {
                Exception exc = (Exception) this.source;
                observer.onSubscribe(TaskFailureHandler.INSTANCE);
                observer.onError(exc);
                return;
            }
            default: {
                final Observer wrapped = new Observer(observer);
                ((Subscribable) this.source).subscribe(wrapped);
                return;
            }
        }
    }
}
