/*
 * Builds the billing log messages that the billing client passes to its logger. One method nests a
 * response code, a debug message and an event type in an inner message, then stores that message
 * and a category in an outer one. The other builds a message that holds only a response code. Both
 * use the same builder sequence and, on any exception, log a warning and return null, so callers
 * must accept a null payload.
 */
package app.util;

import billing.response.ResponseInfo;

import com.google.android.gms.internal.play_billing.A0_2;
import com.google.android.gms.internal.play_billing.A_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.gms.internal.play_billing.v0_2;
import com.google.android.gms.internal.play_billing.y0_2;

public abstract class BillingHelper {
    /**
     * Callers in BillingPurchaseQuery pass event types 2, 50 and 25, each with category 9; the
     * response code is read from responseInfo.position, not from a field named for a code.
     */
    public static v0_2 createLoggingPayload(int eventType, int eventCategory, ResponseInfo responseInfo) {
        try {
            A_2 v0Builder = v0_2.m();
            A_2 builder = A0_2.m();
            int responseCode = responseInfo.position;
            // Each field write is preceded by builder.c() and goes to builder.k; the inner message
            // is finished with a() before the outer builder stores it, so the inner fields must
            // all be set first.
            builder.c();
            A0_2.n((A0_2) builder.k, responseCode);

            String debugMessage = responseInfo.debugMessage;
            builder.c();
            A0_2.o((A0_2) builder.k, debugMessage);
            builder.c();
            A0_2.l((A0_2) builder.k, eventType);
            v0Builder.c();
            v0_2.o((v0_2) v0Builder.k, (A0_2) builder.a());
            v0Builder.c();
            v0_2.l((v0_2) v0Builder.k, eventCategory);

            return (v0_2) v0Builder.a();
        } catch (Exception creationError) {
            n_2.f("BillingLogger", "Unable to create logging payload", creationError);
            return null;
        }
    }

    public static y0_2 createCodePayload(int responseCode) {
        try {
            A_2 builder = y0_2.l();
            builder.c();
            y0_2.m((y0_2) builder.k, responseCode);
            return (y0_2) builder.a();
        } catch (Exception creationError) {
            n_2.f("BillingLogger", "Unable to create logging payload", creationError);
            return null;
        }
    }
}
