package app.callback;

import F7.d_2;
import F7.e_2;
import F7.j_2;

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

import j0.E_2;

import prefs.SettingsPrefs;

import tasks.Cancellable;

import java.util.ArrayList;

/**
 * Runs one of several unrelated callbacks, chosen by variant. Each branch casts target to its own
 * type, so pairing a variant with the wrong target fails with ClassCastException when invoke runs,
 * not at construction.
 */
public final class PromptLongClickHandler extends z7.i_2 implements y7.l_2 {
    // Selects which callback body invoke() runs.
    public final int variant;
    public final Object target;

    public PromptLongClickHandler(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                C7.c_2 range = (C7.c_2) obj;
                z7.h_2.f(range, "it");
                return j_2.z((String) this.target, range);
            case 1:
                z7.h_2.f((OrderedRealmCollection) obj, "data");
                ResultHolder resultHolder = (ResultHolder) this.target;
                View emptyView = resultHolder.emptyView;
                if (emptyView != null) {
                    // The empty view is VISIBLE (0) only when l() returns true and the collection
                    // is empty; in every other case it is GONE (8).
                    emptyView.setVisibility(!((OrderedRealmCollection) obj).l() || !((OrderedRealmCollection) obj).isEmpty() ? 8 : 0);
                }
                return n7.k_2.a;
            case 2:
                z7.h_2.f((OrderedRealmCollection) obj, "data");
                ((ChatMessageAdapter) this.target).getClass();
                return n7.k_2.a;
            case 3:
                Language language = (Language) obj;
                LanguageSheetFragment languageSheetFragment = (LanguageSheetFragment) this.target;
                LanguageAdapter languageAdapter = languageSheetFragment.languageAdapter;
                if (languageAdapter == null) {
                    // With no adapter set this branch ends in a throw, so the sheet must be set up
                    // before a language is picked.
                    z7.h_2.l("languageAdapter");
                    throw null;
                }
                languageAdapter.selectLanguage(language);
                SettingsPrefs settingsPrefs = languageSheetFragment.prefs;
                if (settingsPrefs == null) {
                    z7.h_2.l("lsPrefs");
                    throw null;
                }
                // The adapter selection is updated first, then the language code is stored, then
                // T() runs.
                String code = language.languageCode;
                settingsPrefs.store.p(code);
                languageSheetFragment.T();
                return n7.k_2.a;
            case 4:
                z7.h_2.f((View) obj, "it");
                ((y7.a_2) this.target).c();
                return n7.k_2.a;
            case 5:
                ((Cancellable) this.target).b();
                return n7.k_2.a;
            case 6:
                Typeface typeface = (Typeface) obj;
                z7.h_2.f(typeface, "typeface");
                DynamicTextView dynamicTextView = (DynamicTextView) this.target;
                Typeface currentTypeface = dynamicTextView.getTypeface();
                // Only the family changes: the style of the current typeface is kept, and 0 is
                // used when no typeface is set.
                dynamicTextView.setTypeface(typeface, currentTypeface != null ? currentTypeface.getStyle() : 0);
                return n7.k_2.a;
            case 7:
                Integer num = (Integer) obj;
                z7.h_2.f(num, "it");
                PromptTemplate promptTemplate = (PromptTemplate) this.target;
                // Matches only the integer equal to the template's enum ordinal, so reordering
                // PromptTemplate constants changes which integer matches.
                return Boolean.valueOf(num.intValue() == promptTemplate.ordinal());
            case 8:
                z7.h_2.f((OnBackPressedCallback) obj, "$this$addCallback");
                ActivityLaunchers.finishActivity((ComposeActivity) this.target);
                return n7.k_2.a;
            case 9:
                e_2 matchResult = (e_2) obj;
                z7.h_2.f(matchResult, "matchResult");
                // Capture group 1 is parsed as a decimal index; text that is not a number throws
                // NumberFormatException.
                int index = Integer.parseInt((String) ((d_2) matchResult.a()).get(1));
                n7.i_2 stateProperty = ((ComposeViewModel) this.target).uiState;
                // An index at or past the list size returns the whole matched text unchanged. For
                // example, with two items, index 3 leaves the match as it is.
                if (index < ((ArrayList) stateProperty.getValue()).size()) {
                    Object item = ((ArrayList) stateProperty.getValue()).get(index);
                    z7.h_2.e(item, "get(...)");
                    return (CharSequence) item;
                }
                String group = matchResult.a.group();
                z7.h_2.e(group, "group(...)");
                return group;
            case 10:
                z7.h_2.f((View) obj, "it");
                ((ViewModelHolder) this.target).events.c(n7.k_2.a);
                return n7.k_2.a;
            case 11:
                Typeface editTypeface = (Typeface) obj;
                z7.h_2.f(editTypeface, "typeface");
                LsEditText lsEditText = (LsEditText) this.target;
                Typeface currentEditTypeface = lsEditText.getTypeface();
                lsEditText.setTypeface(editTypeface, currentEditTypeface != null ? currentEditTypeface.getStyle() : 0);
                return n7.k_2.a;
            case 12:
                Typeface textTypeface = (Typeface) obj;
                z7.h_2.f(textTypeface, "typeface");
                LsTextView lsTextView = (LsTextView) this.target;
                Typeface currentTextTypeface = lsTextView.getTypeface();
                lsTextView.setTypeface(textTypeface, currentTextTypeface != null ? currentTextTypeface.getStyle() : 0);
                return n7.k_2.a;
            case 13:
                Throwable error = (Throwable) obj;
                // A non-null error is passed on before the path is removed; a null error skips
                // only that step.
                if (error != null) {
                    ((E_2) this.target).o.f(new j0.i_2(error));
                }
                Object lock = E_2.s;
                E_2 dataStore = (E_2) this.target;
                // The key is the absolute path of c(), and it is removed while holding E_2.s.
                synchronized (lock) {
                    E_2.r.remove(dataStore.c().getAbsolutePath());
                }
                return n7.k_2.a;
            case 14:
                z7.h_2.f((View) obj, "it");
                ((PromptListAdapter) this.target).favouriteSignal.c(n7.k_2.a);
                return n7.k_2.a;
            case 15:
                z7.h_2.f((OnBackPressedCallback) obj, "$this$addCallback");
                ActivityLaunchers.finishActivity((SearchActivity) this.target);
                return n7.k_2.a;
            default:
                o7.c_2 collection = (o7.c_2) this.target;
                // If the collection contains itself, it prints as "(this Collection)" instead of
                // calling its own toString again.
                return obj == collection ? "(this Collection)" : String.valueOf(obj);
        }
    }

    /**
     * Builds the variant 4 handler. The cast to z7.i_2 throws if function is not of that type.
     */
    public PromptLongClickHandler(y7.a_2 function) {
        super(1);
        this.variant = 4;
        this.target = (z7.i_2) function;
    }
}
