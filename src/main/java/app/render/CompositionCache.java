/*
 * Keeps one shared instance holding an LruCache capped at 20 entries.
 */
package app.render;

import androidx.collection.LruCache;

public final class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    public final LruCache cache = new LruCache(20);
}
