package app.core;

import android.net.ConnectivityManager;
import android.net.Network;

import timber.log.Timber;

/**
 * Default-network callback that the App registers at start; it logs when the network comes and
 * goes. The screens check the network themselves when they need it.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Held only; neither value changes what the callback does.
     */
    public final int kind;
    public final Object owner;

    public NetworkStateCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAvailable(Network network) {
        // Only logged; no state is kept, so nothing here tells the screens whether a network is
        // up.
        Timber.d("Network available: %s", network);
    }

    @Override
    public final void onLost(Network network) {
        Timber.d("Network lost: %s", network);
    }
}
