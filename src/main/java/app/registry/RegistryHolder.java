/*
 * Pairs a mutable map of entries, empty at construction, with the listener result passed in; the
 * context argument is not kept.
 */
package app.registry;

import android.content.Context;

import callback.ListenerResult;

import java.util.HashMap;

public final class RegistryHolder {
    public final HashMap entries = new HashMap();

    public final ListenerResult owner;

    public RegistryHolder(Context context, ListenerResult owner) {
        this.owner = owner;
    }
}
