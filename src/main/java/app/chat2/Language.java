/*
 * Supported languages. Each pairs a flag resource id and a name resource id with a two-letter ISO
 * 639-1 code such as "en" or "ja".
 */
package app.chat2;

public enum Language {
    English(2131230898, 2131951858, "en"),
    Chinese(2131230911, 2131951691, "zh"),
    Japanese(2131230904, 2131951975, "ja"),
    German(2131230897, 2131951879, "de"),
    Hindi(2131230901, 2131951929, "hi"),
    French(2131230900, 2131951875, "fr"),
    Portuguese(2131230907, 2131952144, "pt"),
    Korean(2131230905, 2131951976, "ko"),
    Russian(2131230908, 2131952164, "ru"),
    Spanish(2131230899, 2131952234, "es"),
    Indonesian(2131230902, 2131951972, "id"),
    Turkish(2131230909, 2131952291, "tr"),
    Dutch(2131230906, 2131951787, "nl"),
    Arabic(2131230896, 2131951661, "ar"),
    Italian(2131230903, 2131951973, "it"),
    Vietnamese(2131230910, 2131952304, "vi");
    
    public final int flagResId;
    public final String languageCode;
    public final int nameResId;

    /**
     * The arguments arrive in the order flag, name, code, which differs from the order the fields
     * are declared in, so a new constant must follow this order.
     */
    private Language(int flagResId, int nameResId, String languageCode) {
        this.flagResId = flagResId;
        this.nameResId = nameResId;
        this.languageCode = languageCode;
    }
}
