/*
 * Plain stand-in for ML Kit language identification (com.google.mlkit:language-id): no served package identifies
 * languages, so getClient() hands out a LanguageIdentifier that tells the language from the writing system alone.
 */
package com.google.mlkit.nl.languageid;

public final class LanguageIdentification {

    private LanguageIdentification() {
    }

    public static LanguageIdentifier getClient() {
        return new LanguageIdentifier();
    }
}
