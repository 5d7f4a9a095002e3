/*
 * Starts loading four font resources as soon as it is built and hands out typefaces by style slot,
 * queuing requests that arrive before their slot is filled. Each spec gets a FontResultCallback
 * that writes its typeface into the slot given by the spec's second value and, once every spec has
 * loaded, answers the queued requests.
 */
package app.theme;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import androidx.core.content.res.ResourcesCompat;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FontLoader {
    public Typeface boldItalicTypeface;
    public Typeface boldTypeface;
    public final Context context;
    // Pairs of font resource id and typeface slot
    public final List fontSpecs;
    public Typeface italicTypeface;
    public final ArrayList loadedTypefaces;
    public final ArrayList pendingRequests;
    public Typeface regularTypeface;

    public FontLoader(Context context) {
        this.context = context;
        Pair[] specs = new Pair[4];
        specs[0] = new Pair(Integer.valueOf(2131296258), Integer.valueOf(0));
        specs[1] = new Pair(Integer.valueOf(2131296257), Integer.valueOf(1));
        specs[2] = new Pair(Integer.valueOf(2131296259), Integer.valueOf(2));
        specs[3] = new Pair(Integer.valueOf(2131296256), Integer.valueOf(3));
        // Each pair's second value is its slot: 0 regular, 1 bold, 2 italic, 3 bold italic, as
        // FontResultCallback assigns them.
        this.fontSpecs = CollectionsKt.listOf(specs);
        this.pendingRequests = new ArrayList();
        this.loadedTypefaces = new ArrayList();
        Iterable specList = (Iterable) this.fontSpecs;
        ArrayList results = new ArrayList(CollectionsKt.collectionSizeOrDefault(specList, 10));
        for (Pair spec : (Iterable<Pair>) specList) {
            Context appContext = this.context;
            int fontId = ((Number) spec.getFirst()).intValue();
            ResourcesCompat.FontCallback fontCallback = new FontResultCallback(spec, this);
            // A restricted context loads nothing; the callback gets failure code -4 instead, which
            // is only logged.
            if (appContext.isRestricted()) {
                fontCallback.callbackFailAsync(-4, null);
            } else {
                ResourcesCompat.getFont(appContext, fontId, fontCallback, null);
            }
            // The collected Unit values carry nothing; only the loading side effects matter.
            results.add(Unit.INSTANCE);
        }
    }

    public final void requestFont(int i, Function1 function1) {
        Typeface typeface;
        // Slot 3 and any value outside 0 to 2 read the bold italic typeface, so i = 7 gets
        // boldItalicTypeface.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    typeface = this.boldItalicTypeface;
                } else {
                    typeface = this.italicTypeface;
                }
            } else {
                typeface = this.boldTypeface;
            }
        } else {
            typeface = this.regularTypeface;
        }
        if (typeface != null) {
            function1.invoke(typeface);
        } else {
            // The function is not called now; FontResultCallback runs it after the last font has
            // loaded.
            this.pendingRequests.add(new Pair(function1, Integer.valueOf(i)));
        }
    }
}
