/*
 * Three response lengths, Short, Medium and Long, each pairing a label resource id with a summary
 * resource id.
 */
package app.chat2;

public enum ResponseLength {
    Short(2131951982, 2131952132),
    Medium(2131951981, 2131952131),
    Long(2131951980, 2131952130);
    
    public final int labelResId;
    public final int summaryResId;

    private ResponseLength(int labelResId, int summaryResId) {
        this.labelResId = labelResId;
        this.summaryResId = summaryResId;
    }
}
