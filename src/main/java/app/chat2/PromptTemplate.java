/*
 * Prompt templates, each tied to a PromptCategory and to title, color and prompt-array resources.
 * getPrompts loads a template's string array through the given Context and returns the entries
 * after the first three. Constants are declared grouped by category, in the order Social, Health,
 * Ideas, Marketing, Education, Coding, so values() yields them in that grouping.
 */
package app.chat2;

import android.content.Context;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public enum PromptTemplate {
    /**
     * Arguments follow the constructor order: category, title, color, prompts. Every Social entry
     * passes the same color resource, and a new entry should sit in its category's group and reuse
     * that group's color.
     */
    SocialWeb(PromptCategory.Social, 2131231084, 2131099700, 2130903110),
    Chatting(PromptCategory.Social, 2131231085, 2131099700, 2130903099),
    Dating(PromptCategory.Social, 2131231088, 2131099700, 2130903101),
    Ideas(PromptCategory.Social, 2131231089, 2131099700, 2130903105),
    Guide(PromptCategory.Social, 2131231090, 2131099700, 2130903104),
    Travel(PromptCategory.Social, 2131231091, 2131099700, 2130903109),
    FunTime(PromptCategory.Social, 2131231092, 2131099700, 2130903103),
    Therapist(PromptCategory.Social, 2131231093, 2131099700, 2130903108),
    Influencers(PromptCategory.Social, 2131231094, 2131099700, 2130903106),
    Romance(PromptCategory.Social, 2131231095, 2131099700, 2130903107),
    Compliments(PromptCategory.Social, 2131231086, 2131099700, 2130903100),
    Flirting(PromptCategory.Social, 2131231087, 2131099700, 2130903102),
    /**
     * All Health entries share one color resource, different from the Social one.
     */
    Fitness(PromptCategory.Health, 2131231058, 2131099701, 2130903075),
    CalorieBurn(PromptCategory.Health, 2131231059, 2131099701, 2130903072),
    HealthyDiet(PromptCategory.Health, 2131231060, 2131099701, 2130903078),
    CalorieIntake(PromptCategory.Health, 2131231061, 2131099701, 2130903073),
    GainingMuscle(PromptCategory.Health, 2131231062, 2131099701, 2130903076),
    Slimming(PromptCategory.Health, 2131231063, 2131099701, 2130903080),
    HealthPlan(PromptCategory.Health, 2131231064, 2131099701, 2130903077),
    Dieting(PromptCategory.Health, 2131231065, 2131099701, 2130903074),
    SleepProblems(PromptCategory.Health, 2131231066, 2131099701, 2130903079),
    /**
     * All Ideas entries share one color resource.
     */
    Scripts(PromptCategory.Ideas, 2131231067, 2131099702, 2130903086),
    Sales(PromptCategory.Ideas, 2131231068, 2131099702, 2130903085),
    Products(PromptCategory.Ideas, 2131231069, 2131099702, 2130903084),
    Startups(PromptCategory.Ideas, 2131231070, 2131099702, 2130903088),
    NewVenture(PromptCategory.Ideas, 2131231071, 2131099702, 2130903082),
    Production(PromptCategory.Ideas, 2131231072, 2131099702, 2130903083),
    StartingBusiness(PromptCategory.Ideas, 2131231073, 2131099702, 2130903087),
    BusinessIdeas(PromptCategory.Ideas, 2131231074, 2131099702, 2130903081),
    /**
     * All Marketing entries share one color resource.
     */
    Sales2(PromptCategory.Marketing, 2131231075, 2131099703, 2130903098),
    Emails2(PromptCategory.Marketing, 2131231076, 2131099703, 2130903094),
    Discount(PromptCategory.Marketing, 2131231077, 2131099703, 2130903093),
    GoogleAds(PromptCategory.Marketing, 2131231078, 2131099703, 2130903095),
    Headlines(PromptCategory.Marketing, 2131231079, 2131099703, 2130903096),
    AdRewrites(PromptCategory.Marketing, 2131231080, 2131099703, 2130903091),
    SaleCopy(PromptCategory.Marketing, 2131231081, 2131099703, 2130903097),
    Content(PromptCategory.Marketing, 2131231082, 2131099703, 2130903092),
    /**
     * All Education entries share one color resource; their title ids are not in ascending order,
     * so declaration order alone decides their position in values().
     */
    Translation(PromptCategory.Education, 2131231041, 2131099704, 2130903070),
    Essay(PromptCategory.Education, 2131231042, 2131099704, 2130903059),
    Rewriting(PromptCategory.Education, 2131231050, 2131099704, 2130903067),
    Writing(PromptCategory.Education, 2131231051, 2131099704, 2130903071),
    Math(PromptCategory.Education, 2131231052, 2131099704, 2130903064),
    Explanation(PromptCategory.Education, 2131231053, 2131099704, 2130903060),
    TextCheck(PromptCategory.Education, 2131231054, 2131099704, 2130903068),
    Rephrasing(PromptCategory.Education, 2131231055, 2131099704, 2130903066),
    Coding(PromptCategory.Education, 2131231056, 2131099704, 2130903058),
    CodeCheck(PromptCategory.Education, 2131231057, 2131099704, 2130903056),
    Keywords(PromptCategory.Education, 2131231043, 2131099704, 2130903062),
    Literature(PromptCategory.Education, 2131231044, 2131099704, 2130903063),
    CodeConverter(PromptCategory.Education, 2131231045, 2131099704, 2130903057),
    Outlining(PromptCategory.Education, 2131231046, 2131099704, 2130903065),
    Chemistry(PromptCategory.Education, 2131231047, 2131099704, 2130903055),
    TextStyle(PromptCategory.Education, 2131231048, 2131099704, 2130903069),
    History(PromptCategory.Education, 2131231049, 2131099704, 2130903061),
    /**
     * All Coding entries share one color resource.
     */
    Coding2(PromptCategory.Coding, 2131231029, 2131099705, 2130903040),
    Converter(PromptCategory.Coding, 2131231030, 2131099705, 2130903041),
    SVG(PromptCategory.Coding, 2131231033, 2131099705, 2130903048),
    JavaScript(PromptCategory.Coding, 2131231034, 2131099705, 2130903043),
    Linux(PromptCategory.Coding, 2131231035, 2131099705, 2130903044),
    Tech(PromptCategory.Coding, 2131231036, 2131099705, 2130903049),
    UI_UX(PromptCategory.Coding, 2131231037, 2131099705, 2130903050),
    MLEngineer(PromptCategory.Coding, 2131231038, 2131099705, 2130903045),
    Security(PromptCategory.Coding, 2131231039, 2131099705, 2130903046),
    Web(PromptCategory.Coding, 2131231040, 2131099705, 2130903051),
    Software(PromptCategory.Coding, 2131231031, 2131099705, 2130903047),
    Developer(PromptCategory.Coding, 2131231032, 2131099705, 2130903042);

    /**
     * The category this template is grouped under; for example, Linux belongs to Coding.
     */
    public final PromptCategory category;
    public final int titleResId;
    public final int colorResId;
    /**
     * Resource id of the string array that getPrompts reads; the array needs at least three
     * entries.
     */
    public final int promptsResId;

    private PromptTemplate(PromptCategory category, int titleResId, int colorResId, int promptsResId) {
        this.category = category;
        this.titleResId = titleResId;
        this.colorResId = colorResId;
        this.promptsResId = promptsResId;
    }

    // The first three entries of the string array are skipped.
    public final List<String> getPrompts(Context context) {
        // Looked up through the Context's resources on every call, so the result follows the
        // current configuration.
        String[] stringArray = context.getResources().getStringArray(this.promptsResId);
        // Asserts that the array is non-null before it is wrapped.
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        List prompts = ArraysKt.asList(stringArray);
        // Example: a 10-entry array returns indices 3 to 9, seven prompts. Exactly 3 entries
        // returns an empty list, and fewer makes subList throw. The result is a sublist view, not
        // a separate list.
        return prompts.subList(3, prompts.size());
    }
}
