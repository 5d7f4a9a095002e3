/*
 * Aspect-ratio choices, each with a label resource id and a width-over-height value; for example
 * Ratio9x16 stores 9/16 = 0.5625, while RatioOriginal stores 0.
 */
package app.chat2;

public enum AspectRatio {
    RatioOriginal(2131952136, 0.0f),
    Ratio1x1(2131951617, 1.0f),
    Ratio9x16(2131951624, 0.5625f),
    Ratio16x9(2131951616, 1.7777778f),
    Ratio2x3(2131951618, 0.6666667f),
    Ratio3x2(2131951619, 1.5f),
    Ratio3x4(2131951620, 0.75f),
    Ratio4x3(2131951621, 1.3333334f);
    
    public final int labelResId;
    public final float ratio;

    private AspectRatio(int labelResId, float ratio) {
        this.labelResId = labelResId;
        this.ratio = ratio;
    }
}
