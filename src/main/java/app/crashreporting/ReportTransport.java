/*
 * Sends crash reports through a transport and tracks a throttling step. The constructor sizes a
 * bounded queue and a single-thread executor from settings. computeStep moves the step up while
 * that queue is full and down otherwise, by one unit per elapsed period. sendReport hands each
 * report to the transport together with a ReportSendCallback.
 */
package app.crashreporting;

import M2.i_2;

import N1.a_2;
import N1.c_2;

import Q1.q_2;

import S3.b_2;

import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.measurement.B1_2;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ReportTransport {
    public final double queueCapacity;
    public final double backoffBase;
    public final long stepDurationMillis;
    public final q_2 transport;
    public final B1_2 counter;
    public final long startTime;
    public final ThreadPoolExecutor executor;
    public final ArrayBlockingQueue queue;
    public final int queueLimit;
    public int step;
    public long lastUpdated;

    public ReportTransport(q_2 transport, Z3.b_2 settings, B1_2 counter) {
        double capacity = settings.d;
        double base = settings.e;
        // settings.f is scaled by 1000, so 60 gives a 60000 ms period; 0 makes computeStep divide
        // by zero.
        long stepMillis = settings.f * 1000L;
        this.counter = counter;
        this.startTime = SystemClock.elapsedRealtime();
        // Truncated to an int, so 5.9 gives a queue of 5; ArrayBlockingQueue rejects a capacity
        // below 1.
        int limit = (int) capacity;
        this.queueLimit = limit;
        this.queue = new ArrayBlockingQueue(limit);
        // One core and one maximum thread, so queued tasks run one at a time on the same queue
        // that computeStep measures.
        this.executor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.MILLISECONDS, this.queue);
        this.queueCapacity = capacity;
        this.backoffBase = base;
        this.stepDurationMillis = stepMillis;
        this.transport = transport;
        this.step = 0;
        this.lastUpdated = 0;
    }

    public final int computeStep() {
        // The first call starts the clock, so it always sees zero elapsed periods.
        if (this.lastUpdated == 0) {
            this.lastUpdated = System.currentTimeMillis();
        }
        // Example: a 60000 ms period and 150000 ms since lastUpdated give 2. A full queue then
        // turns step 3 into 5, otherwise into 1, and the result is kept within 0 to 100.
        int elapsedSteps = (int) ((System.currentTimeMillis() - this.lastUpdated) / this.stepDurationMillis);
        int min;
        // Grow the step while the queue is full, shrink it otherwise.
        if (this.queue.size() == this.queueLimit) {
            min = Math.min(100, this.step + elapsedSteps);
        } else {
            min = Math.max(0, this.step - elapsedSteps);
        }
        // lastUpdated moves only when the step changes, so elapsed time keeps adding up across
        // calls while the step is unchanged.
        if (this.step != min) {
            this.step = min;
            this.lastUpdated = System.currentTimeMillis();
        }
        return min;
    }

    public final void sendReport(b_2 report, i_2 taskSource) {
        StringBuilder sb = new StringBuilder("Sending report through Google DataTransport: ");
        sb.append(report.b);
        String message = sb.toString();
        // Level 3 is Log.DEBUG; the message is built even when it is not logged.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", message, (Throwable) null);
        }
        boolean justStarted = true;
        // A send under 2000 ms after construction marks the callback justStarted, which makes it
        // wait before completing.
        if (SystemClock.elapsedRealtime() - this.startTime >= 2000) {
            justStarted = false;
        }
        this.transport.a(new a_2(report.a, c_2.HIGHEST), new ReportSendCallback(this, taskSource, justStarted, report));
    }
}
