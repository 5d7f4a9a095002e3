package app.billing;

import account.ExtraParams;
import helpers.ReflectUtil;
import runtime.Checks;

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
    public final ExtraParams accountIdentifiers;

    public PurchaseInfo(int purchaseState, String developerPayload, boolean isAcknowledged, boolean isAutoRenewing, String orderId, String originalJson, String packageName, long purchaseTime, String purchaseToken, String signature, String sku, ExtraParams accountIdentifiers) {
        Checks.notNullParam(originalJson, "originalJson");
        Checks.notNullParam(signature, "signature");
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
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PurchaseInfo)) {
            return false;
        }
        PurchaseInfo other = (PurchaseInfo) obj;
        if (this.purchaseState != other.purchaseState) {
            return false;
        }
        if (!Checks.equal(this.developerPayload, other.developerPayload)) {
            return false;
        }
        if (this.isAcknowledged != other.isAcknowledged) {
            return false;
        }
        if (this.isAutoRenewing != other.isAutoRenewing) {
            return false;
        }
        if (!Checks.equal(this.orderId, other.orderId)) {
            return false;
        }
        if (!Checks.equal(this.originalJson, other.originalJson)) {
            return false;
        }
        if (!Checks.equal(this.packageName, other.packageName)) {
            return false;
        }
        if (this.purchaseTime != other.purchaseTime) {
            return false;
        }
        if (!Checks.equal(this.purchaseToken, other.purchaseToken)) {
            return false;
        }
        if (!Checks.equal(this.signature, other.signature)) {
            return false;
        }
        if (!Checks.equal(this.sku, other.sku)) {
            return false;
        }
        if (!Checks.equal(this.accountIdentifiers, other.accountIdentifiers)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = Integer.hashCode(this.purchaseState);
        return (this.accountIdentifiers == null ? 0 : this.accountIdentifiers.hashCode()) + ReflectUtil.hashStep(this.sku, ReflectUtil.hashStep(this.signature, ReflectUtil.hashStep(this.purchaseToken, (Long.hashCode(this.purchaseTime) + ReflectUtil.hashStep(this.packageName, ReflectUtil.hashStep(this.originalJson, (((Boolean.hashCode(this.isAutoRenewing) + ((Boolean.hashCode(this.isAcknowledged) + ReflectUtil.hashStep(this.developerPayload, hashCode * 31, 31)) * 31)) * 31) + (this.orderId == null ? 0 : this.orderId.hashCode())) * 31, 31), 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "PurchaseInfo(purchaseState=" + this.purchaseState + ", developerPayload=" + this.developerPayload + ", isAcknowledged=" + this.isAcknowledged + ", isAutoRenewing=" + this.isAutoRenewing + ", orderId=" + this.orderId + ", originalJson=" + this.originalJson + ", packageName=" + this.packageName + ", purchaseTime=" + this.purchaseTime + ", purchaseToken=" + this.purchaseToken + ", signature=" + this.signature + ", sku=" + this.sku + ", accountIdentifiers=" + this.accountIdentifiers + ')';
    }
}
