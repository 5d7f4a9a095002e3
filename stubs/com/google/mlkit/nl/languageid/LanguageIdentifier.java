/*
 * Plain stand-in for ML Kit language identification (com.google.mlkit:language-id): no served package identifies
 * languages, so this guesses from the writing system of the text. A script that one language mostly owns gives that
 * language's code (kana: "ja", Hangul: "ko", Han: "zh", Cyrillic: "ru", Greek: "el", Arabic: "ar", ...); Latin
 * script, which many languages share, and text with no letters give "und" (undetermined).
 */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.Character.UnicodeScript;
import java.util.EnumMap;
import java.util.Map;

public class LanguageIdentifier {

    private static final String UNDETERMINED = "und";

    private static final Map<UnicodeScript, String> LANGUAGE_OF_SCRIPT = new EnumMap<>(UnicodeScript.class);

    static {
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.HIRAGANA, "ja");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.KATAKANA, "ja");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.HANGUL, "ko");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.HAN, "zh");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.CYRILLIC, "ru");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.GREEK, "el");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.ARABIC, "ar");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.HEBREW, "he");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.THAI, "th");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.DEVANAGARI, "hi");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.BENGALI, "bn");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.TAMIL, "ta");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.TELUGU, "te");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.KANNADA, "kn");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.MALAYALAM, "ml");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.GUJARATI, "gu");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.GURMUKHI, "pa");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.GEORGIAN, "ka");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.ARMENIAN, "hy");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.KHMER, "km");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.LAO, "lo");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.MYANMAR, "my");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.SINHALA, "si");
        LANGUAGE_OF_SCRIPT.put(UnicodeScript.ETHIOPIC, "am");
    }

    LanguageIdentifier() {
    }

    /** Completes with the code of the language whose script most letters are in; kana anywhere means Japanese. */
    public Task<String> identifyLanguage(String text) {
        Map<UnicodeScript, Integer> letters = new EnumMap<>(UnicodeScript.class);
        // The task completes before it is returned, unlike ML Kit, whose task finishes later, off
        // the calling thread.
        text.codePoints().filter(Character::isLetter)
                .forEach(codePoint -> letters.merge(UnicodeScript.of(codePoint), 1, Integer::sum));
        if (letters.containsKey(UnicodeScript.HIRAGANA) || letters.containsKey(UnicodeScript.KATAKANA)) {
            return Tasks.forResult("ja");
        }
        UnicodeScript main = null;
        for (Map.Entry<UnicodeScript, Integer> entry : letters.entrySet()) {
            if (main == null || entry.getValue() > letters.get(main)) {
                main = entry.getKey();
            }
        }
        String language = main == null ? null : LANGUAGE_OF_SCRIPT.get(main);
        return Tasks.forResult(language == null ? UNDETERMINED : language);
    }
}
