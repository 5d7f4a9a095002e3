/*
 * Immutable holder of a product's title, description, price text, numeric price, currency, billing
 * cycle count, period and recurrence mode, with field-by-field equality, a matching hash and a
 * readable string.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;

public final class ProductDetailsData {
    public final String title;
    public final String description;
    public final String price;
    /**
     * priceAmount and the Integer fields are boxed, so any of them may be null.
     */
    public final Double priceAmount;
    public final String priceCurrencyCode;
    public final Integer billingCycleCount;
    public final String billingPeriod;
    public final Integer recurrenceMode;

    public ProductDetailsData(String title, String description, String price, Double priceAmount, String priceCurrencyCode, Integer billingCycleCount, String billingPeriod, Integer recurrenceMode) {
        this.title = title;
        this.description = description;
        this.price = price;
        this.priceAmount = priceAmount;
        this.priceCurrencyCode = priceCurrencyCode;
        this.billingCycleCount = billingCycleCount;
        this.billingPeriod = billingPeriod;
        this.recurrenceMode = recurrenceMode;
    }

    @Override
    public final boolean equals(Object obj) {
        // Fields are compared with Intrinsics.areEqual, so two nulls match and a null only matches
        // null; a null or non-ProductDetailsData argument fails the instanceof test.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProductDetailsData)) {
            return false;
        }
        ProductDetailsData other = (ProductDetailsData) obj;
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(price, other.price)) {
            return false;
        }
        // Double.equals decides priceAmount, so 0.0 and -0.0 differ while two NaN values match.
        if (!Intrinsics.areEqual(priceAmount, other.priceAmount)) {
            return false;
        }
        if (!Intrinsics.areEqual(priceCurrencyCode, other.priceCurrencyCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(billingCycleCount, other.billingCycleCount)) {
            return false;
        }
        if (!Intrinsics.areEqual(billingPeriod, other.billingPeriod)) {
            return false;
        }
        return Intrinsics.areEqual(recurrenceMode, other.recurrenceMode);
    }

    @Override
    public final int hashCode() {
        // Each field's hash, or 0 for null, is added and the running total multiplied by 31, so
        // title is scaled by 31 to the seventh power with int overflow wrapping; equal objects
        // therefore hash alike.
        int hashCode = (title == null ? 0 : title.hashCode()) * 31;
        hashCode = (hashCode + (description == null ? 0 : description.hashCode())) * 31;
        hashCode = (hashCode + (price == null ? 0 : price.hashCode())) * 31;
        hashCode = (hashCode + (priceAmount == null ? 0 : priceAmount.hashCode())) * 31;
        hashCode = (hashCode + (priceCurrencyCode == null ? 0 : priceCurrencyCode.hashCode())) * 31;
        hashCode = (hashCode + (billingCycleCount == null ? 0 : billingCycleCount.hashCode())) * 31;
        hashCode = (hashCode + (billingPeriod == null ? 0 : billingPeriod.hashCode())) * 31;
        return hashCode + (recurrenceMode != null ? recurrenceMode.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text starts with "ProductDetails(" rather than this class's own name.
        return "ProductDetails(title=" + title + ", description=" + description + ", price=" + price + ", priceAmount=" + priceAmount + ", priceCurrencyCode=" + priceCurrencyCode + ", billingCycleCount=" + billingCycleCount + ", billingPeriod=" + billingPeriod + ", recurrenceMode=" + recurrenceMode + ")";
    }
}
