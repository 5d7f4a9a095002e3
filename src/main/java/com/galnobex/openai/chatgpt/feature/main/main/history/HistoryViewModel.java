/*
 * A view model that only holds the message repository it is given, and rejects null with Kotlin's
 * parameter check before storing it.
 */
package com.galnobex.openai.chatgpt.feature.main.main.history;

import app.chat.MessageRepository;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryViewModel extends ViewModel {
    public final MessageRepository topicRepo;

    public HistoryViewModel(MessageRepository topicRepo) {
        super();
        Intrinsics.checkNotNullParameter(topicRepo, "topicRepo");
        this.topicRepo = topicRepo;
    }
}
