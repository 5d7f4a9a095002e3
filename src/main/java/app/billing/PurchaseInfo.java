/*
 * Immutable value holder for one purchase record: the constructor stores twelve fields as given
 * and rejects only a null originalJson or signature. equals, hashCode and toString all cover every
 * field, so two instances match only when all twelve agree.
 */
package app.billing;

import com.android.billingclient.api.AccountIdentifiers;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseInfo {
    public final int purchaseState;
    public final String developerPayload;
    public final boolean isAcknowledged;
    public final boolean isAutoRenewing;
    public final String orderId;
    public final String originalJson;
    public final String packageName;
    public final long purchaseTime;
    public final String purchaseToken;
    public final String signature;
    public final String sku;
    public final AccountIdentifiers accountIdentifiers;

    public PurchaseInfo(int purchaseState, String developerPayload, boolean isAcknowledged, boolean isAutoRenewing, String orderId, String originalJson, String packageName, long purchaseTime, String purchaseToken, String signature, String sku, AccountIdentifiers accountIdentifiers) {
        Intrinsics.checkNotNullParameter(originalJson, "originalJson");
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.purchaseState = purchaseState;
        this.developerPayload = developerPayload;
        this.isAcknowledged = isAcknowledged;
        this.isAutoRenewing = isAutoRenewing;
        this.orderId = orderId;
        this.originalJson = originalJson;
        this.packageName = packageName;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
        this.sku = sku;
        this.accountIdentifiers = accountIdentifiers;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity short-circuit; otherwise fields are compared in declaration order and the first
        // mismatch returns false.
        if (this == obj) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof PurchaseInfo)) {
            return false;
        }
        PurchaseInfo other = (PurchaseInfo) obj;
        if (this.purchaseState != other.purchaseState) {
            return false;
        }
        // areEqual treats two nulls as equal, so a null payload matches only another null payload.
        if (!Intrinsics.areEqual(this.developerPayload, other.developerPayload)) {
            return false;
        }
        if (this.isAcknowledged != other.isAcknowledged) {
            return false;
        }
        if (this.isAutoRenewing != other.isAutoRenewing) {
            return false;
        }
        if (!Intrinsics.areEqual(this.orderId, other.orderId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.originalJson, other.originalJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.packageName, other.packageName)) {
            return false;
        }
        // purchaseTime is a primitive long, so it is compared by value rather than through
        // areEqual.
        if (this.purchaseTime != other.purchaseTime) {
            return false;
        }
        if (!Intrinsics.areEqual(this.purchaseToken, other.purchaseToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.signature, other.signature)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sku, other.sku)) {
            return false;
        }
        // accountIdentifiers is compared through areEqual, so its own equals decides.
        if (!Intrinsics.areEqual(this.accountIdentifiers, other.accountIdentifiers)) {
            return false;
        }
        // Reached only when all twelve fields match.
        return true;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int itself, so with purchaseState 1 the result is 31 plus
        // the Objects.hash of the other eleven fields. The booleans and purchaseTime are boxed for
        // that call and null fields hash as 0, so equal instances get equal hashes.
        int hashCode = Integer.hashCode(this.purchaseState);
        return 31 * hashCode + Objects.hash(this.developerPayload, this.isAcknowledged, this.isAutoRenewing, this.orderId, this.originalJson, this.packageName, this.purchaseTime, this.purchaseToken, this.signature, this.sku, this.accountIdentifiers);
    }

    @Override
    public final String toString() {
        // Every field is printed, including originalJson, signature and purchaseToken, and null
        // fields appear as the text null.
        return "PurchaseInfo(purchaseState=" + this.purchaseState + ", developerPayload=" + this.developerPayload + ", isAcknowledged=" + this.isAcknowledged + ", isAutoRenewing=" + this.isAutoRenewing + ", orderId=" + this.orderId + ", originalJson=" + this.originalJson + ", packageName=" + this.packageName + ", purchaseTime=" + this.purchaseTime + ", purchaseToken=" + this.purchaseToken + ", signature=" + this.signature + ", sku=" + this.sku + ", accountIdentifiers=" + this.accountIdentifiers + ')';
    }
}
