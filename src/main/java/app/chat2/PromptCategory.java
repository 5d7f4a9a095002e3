/*
 * Categories grouping PromptTemplate entries, each with a label resource id; no template uses
 * Favourite.
 */
package app.chat2;

public enum PromptCategory {
    Favourite(2131951872),
    Social(2131952179),
    Marketing(2131952000),
    Ideas(2131951933),
    Coding(2131951696),
    Education(2131951788),
    Health(2131951885);
    
    public final int labelResId;

    private PromptCategory(int labelResId) {
        this.labelResId = labelResId;
    }
}
