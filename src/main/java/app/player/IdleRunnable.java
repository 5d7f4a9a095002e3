/*
 * Runnable whose run() does nothing for any phase; PlaybackController starts with one as
 * progressRunnable until MultiLambda installs a ProgressTick.
 */
package app.player;

public final class IdleRunnable implements Runnable {
    public final int phase;

    public IdleRunnable(int phase) {
        this.phase = phase;
    }

    private final void noop() {}

    @Override
    public final void run() {
        switch (phase) {
            case 0:
                break;
            default:
                {
                    break;
                }
        }
    }
}
