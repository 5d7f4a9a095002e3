/*
 * Builds a new SearchFragment with no arguments on each call; a Kotlin lazy that holds it calls it
 * once and keeps that fragment.
 */
package searchscreen;

import app.search2.SearchFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the search activity's fragment (its lazy value).
 */
public final class SearchViewModelFactory extends Lambda implements Function0 {
    public static final SearchViewModelFactory INSTANCE = new SearchViewModelFactory();

    public SearchViewModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new SearchFragment();
    }
}
