/*
 * Adapts one Kotlin single-argument function type to several unrelated callbacks, choosing the
 * body by the integer variant given at construction. Each variant casts the stored target and the
 * incoming argument to the types that body expects, so a variant paired with the wrong target
 * fails with a ClassCastException inside invoke. Most variants act for their side effect and
 * return Unit. Variants 0, 7 and 9 and the default return a computed value: a substring, a Boolean
 * or a CharSequence.
 */
package app.callback;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.StringsKt;

import androidx.activity.OnBackPressedCallback;

import android.graphics.Typeface;
import android.view.View;

import app.chat.compose.ChatMessageAdapter;

import app.chat2.Language;
import app.chat2.PromptTemplate;

import app.explore.ViewModelHolder;

import app.menu.LanguageAdapter;
import app.menu.LanguageSheetFragment;

import app.prompt.PromptListAdapter;

import app.util.ActivityLaunchers;

import com.basic.common.widget.LsEditText;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.common.widget.DynamicTextView;
import com.galnobex.openai.chatgpt.feature.compose.ComposeActivity;
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel;
import com.galnobex.openai.chatgpt.feature.search.SearchActivity;

import history.ResultHolder;

import io.realm.OrderedRealmCollection;

import app.prefs.SettingsPrefs;

import tasks.Cancellable;

import java.util.ArrayList;

public final class PromptLongClickHandler extends Lambda implements Function1 {
    // Selects which callback body invoke() runs.
    public final int variant;
    public final Object target;

    /**
     * The caller must pair the variant with a target of the matching type, because nothing is
     * checked until invoke casts it.
     */
    public PromptLongClickHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Variant 0 cuts the target string to the given range, so for target "abcdef" and
                // range 1..3 the result is "bcd".
                IntRange range = (IntRange) obj;
                Intrinsics.checkNotNullParameter(range, "it");
                return StringsKt.substring((String) this.target, range);
            case 1:
                Intrinsics.checkNotNullParameter((OrderedRealmCollection) obj, "data");
                ResultHolder resultHolder = (ResultHolder) this.target;
                View emptyView = resultHolder.emptyView;
                if (emptyView != null) {
                    // The empty view is shown (VISIBLE, 0) only when the collection is both loaded
                    // and empty; a collection still loading, or one holding rows, hides it (GONE,
                    // 8), so the empty view never flashes while the data is still arriving.
                    emptyView.setVisibility(!((OrderedRealmCollection) obj).isLoaded() || !((OrderedRealmCollection) obj).isEmpty() ? 8 : 0);
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((OrderedRealmCollection) obj, "data");
                ((ChatMessageAdapter) this.target).getClass();
                return Unit.INSTANCE;
            case 3:
                Language language = (Language) obj;
                LanguageSheetFragment languageSheetFragment = (LanguageSheetFragment) this.target;
                LanguageAdapter languageAdapter = languageSheetFragment.languageAdapter;
                // Both lateinit-style fields must have been set before a language is picked,
                // otherwise an UninitializedPropertyAccessException is thrown before anything
                // changes.
                if (languageAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
                    throw null;
                }
                // The adapter's selection is updated before the chosen code is written to
                // preferences, and the sheet closes only after both have been done.
                languageAdapter.selectLanguage(language);
                SettingsPrefs settingsPrefs = languageSheetFragment.prefs;
                if (settingsPrefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
                    throw null;
                }
                String code = language.languageCode;
                settingsPrefs.language.set(code);
                languageSheetFragment.dismiss();
                return Unit.INSTANCE;
            case 4:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 5:
                ((Cancellable) this.target).b();
                return Unit.INSTANCE;
            case 6:
                Typeface typeface = (Typeface) obj;
                Intrinsics.checkNotNullParameter(typeface, "typeface");
                DynamicTextView dynamicTextView = (DynamicTextView) this.target;
                Typeface currentTypeface = dynamicTextView.getTypeface();
                // Only the typeface family is replaced; the current style is carried over, and
                // when the view has no typeface yet, style 0 (normal) is used.
                dynamicTextView.setTypeface(typeface, currentTypeface != null ? currentTypeface.getStyle() : 0);
                return Unit.INSTANCE;
            case 7:
                Integer num = (Integer) obj;
                Intrinsics.checkNotNullParameter(num, "it");
                PromptTemplate promptTemplate = (PromptTemplate) this.target;
                // Returns true when the integer equals the target's ordinal, so 2 against a
                // template with ordinal 2 gives TRUE.
                return Boolean.valueOf(num.intValue() == promptTemplate.ordinal());
            case 8:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                // Back presses finish the compose screen through the shared launcher helper rather
                // than calling finish directly.
                ActivityLaunchers.finishActivity((ComposeActivity) this.target);
                return Unit.INSTANCE;
            case 9:
                MatchResult matchResult = (MatchResult) obj;
                Intrinsics.checkNotNullParameter(matchResult, "matchResult");
                // Group 1 of the match must be a decimal integer; any other text makes parseInt
                // throw NumberFormatException.
                int index = Integer.parseInt(matchResult.getGroupValues().get(1));
                Lazy stateProperty = ((ComposeViewModel) this.target).uiState;
                // An index inside the list returns the stored item in place of the match. An index
                // past the end keeps the original matched text, so with a list of size 2, index 3
                // leaves the match unchanged.
                if (index < ((ArrayList) stateProperty.getValue()).size()) {
                    Object item = ((ArrayList) stateProperty.getValue()).get(index);
                    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                    return (CharSequence) item;
                }
                String group = matchResult.getValue();
                Intrinsics.checkNotNullExpressionValue(group, "group(...)");
                return group;
            case 10:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ViewModelHolder) this.target).events.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                Typeface editTypeface = (Typeface) obj;
                Intrinsics.checkNotNullParameter(editTypeface, "typeface");
                LsEditText lsEditText = (LsEditText) this.target;
                Typeface currentEditTypeface = lsEditText.getTypeface();
                lsEditText.setTypeface(editTypeface, currentEditTypeface != null ? currentEditTypeface.getStyle() : 0);
                return Unit.INSTANCE;
            case 12:
                Typeface textTypeface = (Typeface) obj;
                Intrinsics.checkNotNullParameter(textTypeface, "typeface");
                LsTextView lsTextView = (LsTextView) this.target;
                Typeface currentTextTypeface = lsTextView.getTypeface();
                lsTextView.setTypeface(textTypeface, currentTextTypeface != null ? currentTextTypeface.getStyle() : 0);
                return Unit.INSTANCE;
            case 14:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((PromptListAdapter) this.target).favouriteSignal.onNext(Unit.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                Intrinsics.checkNotNullParameter((OnBackPressedCallback) obj, "$this$addCallback");
                ActivityLaunchers.finishActivity((SearchActivity) this.target);
                return Unit.INSTANCE;
            default:
                AbstractCollection collection = (AbstractCollection) this.target;
                // A collection that contains itself is printed as "(this Collection)" instead of
                // recursing into its own string form.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
        }
    }

    /**
     * Sets the variant to 4, the click-runs-function body. The cast means the function passed in
     * must be a Kotlin Lambda instance.
     */
    public PromptLongClickHandler(Function0 function) {
        super(1);
        this.variant = 4;
        this.target = (Lambda) function;
    }
}
