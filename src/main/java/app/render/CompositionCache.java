package app.render;

import app.cache.LruCache;

public final class CompositionCache {
    public static final CompositionCache instance = new CompositionCache();
    public final LruCache cache = new LruCache(20);
}
