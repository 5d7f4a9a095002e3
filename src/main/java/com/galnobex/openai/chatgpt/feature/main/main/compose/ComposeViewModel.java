/*
 * Backs the compose screen with repositories, config, navigation and preferences, plus shared
 * state: a process flow that starts Idle, three PublishSubjects, a lazily built answer list and an
 * active flag. getTopic suspends while a topic loads on the IO dispatcher. sendMessage returns at
 * once and does the send in viewModelScope, which is cancelled when the view model is cleared.
 * Many getters hand out one object under several names. For example, getRefreshEvent,
 * getRefreshEvents and getPendingRequests all return signals, so an item pushed through one
 * reaches subscribers of all three.
 */
package com.galnobex.openai.chatgpt.feature.main.main.compose;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.util.FileUtil;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.di.AppConfig;

import app.prefs.AppPrefs;

import app.chat.ConfigHolder;
import data.LoadTopicCoroutine;
import app.chat.MessageRepository;
import app.chat.ChatInteractor;
import app.chat.MessageQueryKt;
import app.chat.ChatGpt3Repository;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import io.reactivex.subjects.PublishSubject;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import composescreen.EmptyAdapterInitializer;
import composescreen.SendMessageCoroutine;
import kotlin.coroutines.Continuation;

import java.util.ArrayList;
import java.util.List;

import app.navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

import app.chat2.ProcessState;

public final class ComposeViewModel extends ViewModel {
    public boolean active;
    public final ChatGpt3Repository openAiRepo;
    public final MessageRepository topicRepo;
    public final MessageQueryKt messageRepo;
    public final ConfigHolder partRepo;
    public final ChatInteractor helperRepo;
    public final AppConfig config;
    public final Navigator client;
    public final AppPrefs prefs;
    public final kotlin.Lazy emptyAdapter;
    public int counter;
    /**
     * A MutableStateFlow keeps only its latest value and gives it to a new collector at once, so a
     * screen that starts collecting mid-send sees the current state.
     */
    public final MutableStateFlow processState;
    /**
     * PublishSubjects replay nothing: a subscriber sees only items pushed after it subscribes, so
     * observers must attach before a send emits.
     */
    public final PublishSubject events;
    public final PublishSubject updates;
    public final PublishSubject signals;
    /** The answers of a prompt template's questions (the same list as emptyAdapter). */
    public final kotlin.Lazy<ArrayList<String>> uiState;

    public ComposeViewModel(ChatGpt3Repository openAiRepo, MessageRepository topicRepo, MessageQueryKt messageRepo, ConfigHolder partRepo, ChatInteractor helperRepo, AppConfig config,
            Navigator client, AppPrefs prefs) {
        super();
        // Each Kotlin-style check throws NullPointerException naming the parameter before any
        // field is assigned.
        Intrinsics.checkNotNullParameter(openAiRepo, "openAiRepo");
        Intrinsics.checkNotNullParameter(topicRepo, "topicRepo");
        Intrinsics.checkNotNullParameter(messageRepo, "messageRepo");
        Intrinsics.checkNotNullParameter(partRepo, "partRepo");
        Intrinsics.checkNotNullParameter(helperRepo, "helperRepo");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.openAiRepo = openAiRepo;
        this.topicRepo = topicRepo;
        this.messageRepo = messageRepo;
        this.partRepo = partRepo;
        this.helperRepo = helperRepo;
        this.config = config;
        this.client = client;
        this.prefs = prefs;
        // The list is built on first get through EmptyAdapterInitializer, not during construction.
        emptyAdapter = FileUtil.lazy(EmptyAdapterInitializer.INSTANCE);
        counter = 0;
        processState = StateFlowKt.MutableStateFlow(ProcessState.Idle);
        events = PublishSubject.create();
        updates = PublishSubject.create();
        signals = PublishSubject.create();
        uiState = emptyAdapter;
    }

    /**
     * Suspends the caller while LoadTopicCoroutine runs on the IO dispatcher; by Kotlin's suspend
     * convention the return is either the loaded result or the COROUTINE_SUSPENDED marker.
     */
    public final Object getTopic(int topicId, Continuation continuation) {
        topicRepo.getClass();
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadTopicCoroutine(topicId, null), continuation);
    }

    public final void sendMessage(Context context, long id, List attachments, String text) {
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        // Only attachments is null-checked; the coroutine receives this view model, id, text,
        // attachments and context, and runs on viewModelScope's main dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessageCoroutine(this, id, text, attachments, context, null));
    }

    // The members under the names the chat screen's files use.

    /** Idle or Running: whether a send is in progress. */
    public final MutableStateFlow<ProcessState> getChatState() {
        return processState;
    }

    public final MessageRepository getComposeRepo() {
        return topicRepo;
    }

    public final MessageRepository getConversationRepository() {
        return topicRepo;
    }

    public final MessageRepository getRepository() {
        return topicRepo;
    }

    public final MessageQueryKt getMessageFetcher() {
        return messageRepo;
    }

    public final MessageQueryKt getMessageRepository() {
        return messageRepo;
    }

    public final MessageQueryKt getChatMessageRepo() {
        return messageRepo;
    }

    public final ChatInteractor getChatInteractor() {
        return helperRepo;
    }

    /** Whether a prompt template's questions are being asked. */
    public final boolean getSending() {
        return active;
    }

    /**
     * Writes the same active flag that getSending reads.
     */
    public final void setSending(boolean sending) {
        active = sending;
    }

    /** The answers of a prompt template's questions (uiState). */
    public final kotlin.Lazy<ArrayList<String>> getPosition() {
        return uiState;
    }

    /** An answer arrived (its text). */
    public final PublishSubject getStreamEvents() {
        return events;
    }

    public final PublishSubject getScrollEvents() {
        return events;
    }

    /** Suggested follow-up questions arrived. */
    public final PublishSubject getMessageEvents() {
        return updates;
    }

    /** The messages changed: the list scrolls to its end. */
    public final PublishSubject getRefreshEvent() {
        return signals;
    }

    public final PublishSubject getRefreshEvents() {
        return signals;
    }

    public final PublishSubject getPendingRequests() {
        return signals;
    }
}
