/*
 * Fixed set of five review entries, each pairing a display name with the string resource id that
 * ReviewerRateAdapter shows as the review text.
 */
package app.iap;

public enum ReviewerRate {
    Rate0("Owen Carter", 2131952154),
    Rate1("Maya Brooks", 2131952155),
    Rate2("Ethan Walsh", 2131952156),
    Rate3("Chloe Foster", 2131952157),
    Rate4("Lucas Grant", 2131952158);

    public final String reviewerName;
    public final int nameResId;

    ReviewerRate(String reviewerName, int nameResId) {
        this.reviewerName = reviewerName;
        this.nameResId = nameResId;
    }
}
