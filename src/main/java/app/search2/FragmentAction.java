/*
 * Each of SearchFragment's callbacks is one instance of this lambda with a fixed kind, so the
 * query stream, the result taps and the close button all run through one invoke. Kind 0 rebuilds
 * promptAdapter's list from every PromptTemplate's string array; kind 1 returns the tapped
 * template's ordinal as the activity result.
 */
package app.search2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;

import app.chat2.PromptTemplate;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The search screen's callbacks, chosen by kind. 0: a query lists the prompts whose title or
 * subtitle holds it (none for an empty query); 1: a chosen prompt goes back to the prompt tab as
 * ID_PROMPT_EXTRA; 2: the close button ends the screen.
 */
public final class FragmentAction extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SearchFragment fragment;
    public final int kind;

    public FragmentAction(SearchFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object obj) {
        // Read once for every kind; it is null once the fragment is detached, so the finishing
        // kinds then do nothing, while kind 0 relies on requireContext, which throws when
        // detached.
        FragmentActivity activity = this.fragment.getActivity();
        switch (this.kind) {
            case 0: {
                // Both sides are lowercased with Locale.ROOT, so "  Poem " matches a title "Short
                // poem" whatever the device's locale.
                String query = obj.toString().trim().toLowerCase(Locale.ROOT);
                ArrayList prompts = new ArrayList();
                if (!query.isEmpty()) {
                    Resources resources = this.fragment.requireContext().getResources();
                    for (PromptTemplate template : PromptTemplate.values()) {
                        // Each array must hold at least two strings, the title and then the
                        // subtitle.
                        String[] texts = resources.getStringArray(template.promptsResId);
                        if (texts[0].toLowerCase(Locale.ROOT).contains(query)
                                || texts[1].toLowerCase(Locale.ROOT).contains(query)) {
                            // A template matching both texts is still added once, and results keep
                            // PromptTemplate's declaration order.
                            prompts.add(template);
                        }
                    }
                }
                this.fragment.promptAdapter.setItems(prompts);
                return Unit.INSTANCE;
            }
            case 1:
                if (activity != null) {
                    Intent data = new Intent();
                    // The id is the ordinal, so the receiver must read it against the same
                    // PromptTemplate order.
                    data.putExtra("ID_PROMPT_EXTRA", ((PromptTemplate) obj).ordinal());
                    activity.setResult(Activity.RESULT_OK, data);
                    activity.finish();
                }
                return Unit.INSTANCE;
            default:
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
