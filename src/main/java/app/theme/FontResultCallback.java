/*
 * Receives the result of one font load for a FontLoader. On success it stores the typeface in the
 * loader's slot named by the pair's second value, adds it to the loaded list, and when that list
 * is as long as the spec list, passes each queued request its slot's typeface. A failure is only
 * logged, so the loaded count then never reaches the spec count and requests still queued are not
 * run.
 */
package app.theme;

import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import app.util.AudioLogger;

public final class FontResultCallback extends ResourcesCompat.FontCallback {
    // 0: reports a font loaded for a FontLoader
    public final int kind;
    public final Object callback;
    public final Object owner;

    /**
     * The pair is the font spec (resource id, slot); kind is fixed at 0 here, so only the case-0
     * branches run.
     */
    public FontResultCallback(Pair pair, FontLoader fontLoader) {
        this.kind = 0;
        this.callback = pair;
        this.owner = fontLoader;
    }

    @Override
    public final void onFontRetrievalFailed(int i) {
        switch (this.kind) {
            case 0:
                String message = "Font retrieval failed: " + i;
                AudioLogger audioLogger = AudioLogger.INSTANCE;
                audioLogger.log(message);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        Typeface typeface2;
        switch (this.kind) {
            case 0:
                FontLoader fontLoader = (FontLoader) this.owner;
                int intValue = ((Number) ((Pair) this.callback).getSecond()).intValue();
                // A slot outside 0 to 3 sets no field, yet the typeface still counts towards the
                // loaded total below.
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            if (intValue == 3) {
                                fontLoader.boldItalicTypeface = typeface;
                            }
                        } else {
                            fontLoader.italicTypeface = typeface;
                        }
                    } else {
                        fontLoader.boldTypeface = typeface;
                    }
                } else {
                    fontLoader.regularTypeface = typeface;
                }
                fontLoader.loadedTypefaces.add(typeface);
                // With four specs, the fourth successful load triggers the flush; earlier ones
                // just return.
                if (fontLoader.loadedTypefaces.size() == fontLoader.fontSpecs.size()) {
                    Iterator it = fontLoader.pendingRequests.iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        int intValue2 = ((Number) pair.getSecond()).intValue();
                        // As in requestFont, a request for slot 3 or any value outside 0 to 2 gets
                        // the bold italic typeface.
                        if (intValue2 != 0) {
                            if (intValue2 != 1) {
                                if (intValue2 != 2) {
                                    typeface2 = fontLoader.boldItalicTypeface;
                                } else {
                                    typeface2 = fontLoader.italicTypeface;
                                }
                            } else {
                                typeface2 = fontLoader.boldTypeface;
                            }
                        } else {
                            typeface2 = fontLoader.regularTypeface;
                        }
                        // A slot still null here is skipped, so its request gets no callback.
                        if (typeface2 != null) {
                            ((Function1) pair.getFirst()).invoke(typeface2);
                        }
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
