/*
 * Writes Android log lines with an optional message prefix, emitting each only when Log.isLoggable
 * allows the stored tag at that level; the line itself is written under the tag passed to each
 * call. The int constructor's kind picks behaviour: kind 0 makes equals, hashCode and toString
 * treat tag and messagePrefix as a pair, while the String constructor sets kind 2, which keeps
 * Object's versions.
 */
package app.render;

import android.util.Log;

import androidx.core.util.Pair;

public final class TaggedLogger {
    public static TaggedLogger instance;
    public String messagePrefix;
    public String tag;
    public final int kind;

    public TaggedLogger(int kind) {
        this.kind = kind;
    }

    public final void debug(String logTag, String message) {
        // Level 3 is Log.DEBUG; error uses 6 (Log.ERROR) and verbose uses 2 (Log.VERBOSE).
        if (Log.isLoggable(this.tag, 3)) {
            Log.d(logTag, prefixMessage(message));
        }
    }

    public final void error(String logTag, String message) {
        if (Log.isLoggable(this.tag, 6)) {
            Log.e(logTag, prefixMessage(message));
        }
    }

    public final void errorWithException(String logTag, String message, Exception exc) {
        if (Log.isLoggable(this.tag, 6)) {
            Log.e(logTag, prefixMessage(message), exc);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        switch (this.kind) {
            case 0:
                if (!(obj instanceof Pair)) {
                    return false;
                }
                if (this.tag != null) {
                    throw null;
                }
                if (this.messagePrefix != null) {
                    throw null;
                }
                return true;
            default:
                return super.equals(obj);
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        switch (this.kind) {
            case 0: {
                String tag = this.tag;
                // A null field hashes as 0, so with both fields null the result is 0.
                int tagHash = tag == null ? 0 : tag.hashCode();
                String prefix = this.messagePrefix;
                return tagHash ^ (prefix != null ? prefix.hashCode() : 0);
            }
            default:
                return super.hashCode();
        }
    }

    /**
     * With prefix "[net] " and message "up" the result is "[net] up"; a null prefix returns the
     * message unchanged.
     */
    public final String prefixMessage(String message) {
        String prefix = this.messagePrefix;
        if (prefix == null) {
            return message;
        }
        return prefix.concat(message);
    }

    @Override // java.lang.Object
    public final String toString() {
        switch (this.kind) {
            case 0:
                // With both fields null this gives "Pair{null null}".
                return "Pair{" + this.tag + " " + this.messagePrefix + "}";
            default:
                return super.toString();
        }
    }

    public final void verbose(String logTag, String message) {
        if (Log.isLoggable(this.tag, 2)) {
            Log.v(logTag, prefixMessage(message));
        }
    }

    public TaggedLogger(String tag) {
        this.kind = 2;
        boolean withinLimit;
        // 23 characters is the most allowed; a 24-character tag reaches the
        // IllegalArgumentException below, and no object is created.
        if (tag.length() <= 23) {
            withinLimit = true;
        } else {
            withinLimit = false;
        }
        Object[] formatArgs = {tag, 23};
        if (withinLimit) {
            this.tag = tag;
            this.messagePrefix = null;
            return;
        }
        throw new IllegalArgumentException(String.format("tag \"%s\" is longer than the %d character maximum", formatArgs));
    }
}
