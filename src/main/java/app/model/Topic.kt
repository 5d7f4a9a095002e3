package app.model

/** The history screen's name for the stored conversation, the Realm topic record. */
typealias Topic = app.chat2.Message
