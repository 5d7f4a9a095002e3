package app.prefs

/** The history screen's name for the app's preference store. */
typealias AppPrefsHolder = AppPrefs
