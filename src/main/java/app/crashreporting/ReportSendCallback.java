/*
 * Completion callback for one report send. On an error it hands the exception to taskSource. On
 * success it may first wait up to two seconds for a helper thread, then passes the report to
 * taskSource. ReportTransport creates it and decides justStarted.
 */
package app.crashreporting;

import M2.i_2;

import N1.f;

import S3.C_2;
import S3.b_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public final class ReportSendCallback implements f {
    public final ReportTransport transport;
    public final i_2 taskSource;
    public final boolean justStarted;
    public final b_2 report;

    public ReportSendCallback(ReportTransport reportTransport, i_2 taskSource, boolean justStarted, b_2 report) {
        this.transport = reportTransport;
        this.taskSource = taskSource;
        this.justStarted = justStarted;
        this.report = report;
    }

    @Override
    public final void d(Exception exc) {
        ReportTransport reportTransport = this.transport;
        reportTransport.getClass();
        i_2 taskSource = this.taskSource;
        // On failure taskSource.c receives the exception, and the report is never passed on.
        if (exc != null) {
            taskSource.c(exc);
            return;
        }
        // Only sends made soon after the transport was created wait here; later ones complete at
        // once.
        if (this.justStarted) {
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new B0.f(reportTransport, 10, countDownLatch)).start();
            TimeUnit timeUnit = TimeUnit.SECONDS;
            ExecutorService executorService = C_2.a;
            boolean interrupted = false;
            // Wait up to two seconds for the latch, keeping the thread's interrupt status.
            try {
                // Example: if interrupted after 0.5 s, the loop retries with about 1.5 s left.
                // Once the deadline passes, await gets a non-positive timeout and returns at once.
                long remaining = timeUnit.toNanos(2);
                long deadline = System.nanoTime() + remaining;
                while (true) {
                    try {
                        countDownLatch.await(remaining, TimeUnit.NANOSECONDS);
                        break;
                    } catch (InterruptedException unused) {
                        remaining = deadline - System.nanoTime();
                        interrupted = true;
                    }
                }
                // An interrupt is held back during the wait and restored afterwards, so callers
                // still see it.
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
        // Reached after any success, whether the latch was released or the wait timed out.
        taskSource.d(this.report);
    }
}
