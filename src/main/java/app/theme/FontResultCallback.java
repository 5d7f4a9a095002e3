package app.theme;

import C2.p2;

import android.graphics.Typeface;

import com.google.android.gms.internal.vision.p1_2;

import java.util.Iterator;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import logging.AudioLogger;

import m3.c_2;

import Q.b_2;

public final class FontResultCallback extends b_2 {
    // 0: reports a font loaded for a FontLoader, 1: resolves the font of a c_2
    public final int kind;
    public final Object callback;
    public final Object owner;

    public FontResultCallback(Pair pair, FontLoader fontLoader) {
        this.kind = 0;
        this.callback = pair;
        this.owner = fontLoader;
    }

    @Override
    public final void g(int i) {
        switch (this.kind) {
            case 0:
                // A failed load is only logged; the slot stays null and requests for it stay
                // pending.
                String message = p1_2.b(i, "Font retrieval failed: ");
                AudioLogger audioLogger = AudioLogger.logger;
                audioLogger.log(message);
                return;
            default:
                c_2 typefaceHolder = (c_2) this.owner;
                // The holder is marked done on failure too, so it stops waiting even without a
                // typeface.
                typefaceHolder.m = true;
                ((p2) this.callback).c(i);
                return;
        }
    }

    @Override
    public final void h(Typeface typeface) {
        Typeface typeface2;
        switch (this.kind) {
            case 0:
                FontLoader fontLoader = (FontLoader) this.owner;
                int intValue = ((Number) ((Pair) this.callback).getSecond()).intValue();
                if (intValue != 0) {
                    if (intValue != 1) {
                        if (intValue != 2) {
                            // Slots outside 0 to 3 store nothing but still count toward the loaded
                            // total.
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
                // Every callback adds one entry, so the list reaches the spec count only when all
                // four fonts have succeeded; a failure keeps pending requests waiting.
                fontLoader.loadedTypefaces.add(typeface);
                // When the last font arrives, each pending request gets its slot's typeface, with
                // slot 3 or any unknown slot given the bold italic one.
                if (fontLoader.loadedTypefaces.size() == fontLoader.fontSpecs.size()) {
                    // Pending requests are not removed here, so a second pass over the list would
                    // invoke them again.
                    Iterator it = fontLoader.pendingRequests.iterator();
                    while (it.hasNext()) {
                        Pair pair = (Pair) it.next();
                        int intValue2 = ((Number) pair.getSecond()).intValue();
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
                        if (typeface2 != null) {
                            ((Function1) pair.getFirst()).invoke(typeface2);
                        }
                    }
                    return;
                }
                return;
            default:
                c_2 typefaceHolder = (c_2) this.owner;
                // The loaded typeface is combined with the holder's style value c before it is
                // handed on.
                typefaceHolder.n = Typeface.create(typeface, typefaceHolder.c);
                typefaceHolder.m = true;
                Typeface typeface3 = typefaceHolder.n;
                ((p2) this.callback).d(typeface3, false);
                return;
        }
    }

    public FontResultCallback(c_2 typefaceHolder, p2 callback) {
        this.kind = 1;
        this.owner = typefaceHolder;
        this.callback = callback;
    }
}
