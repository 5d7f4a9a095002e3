package com.galnobex.openai.chatgpt.feature.main.main.compose;

import app.util.FileUtil;

import coroutines.CoroutineDispatchers;
import coroutines.CoroutineHelpers;

import app.di.AppConfig;

import prefs.AppPrefs;

import app.chat.ConfigHolder;
import data.LoadTopicCoroutine;
import app.chat.MessageRepository;
import app.chat.ChatInteractor;
import app.chat.MessageQueryKt;
import app.chat.ChatGpt3Repository;

import android.content.Context;

import androidx.lifecycle.L_2;
import androidx.lifecycle.ViewModel;

import flow.MutableState;

import composescreen.EmptyAdapterInitializer;
import composescreen.SendMessageCoroutine;
import composescreen.TopicContinuation;

import java.util.List;

import navigation.Navigator;

import jvm.Intrinsics;

import app.chat2.ProcessState;

/**
 * Holds the compose screen state: the process state starts as Idle, and the three event channels
 * are separate streams.
 */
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
    public final lang.Lazy emptyAdapter;
    public int counter;
    public final MutableState processState;
    public final flow.EventChannel events;
    public final flow.EventChannel updates;
    public final flow.EventChannel signals;

    public ComposeViewModel(ChatGpt3Repository openAiRepo, MessageRepository topicRepo, MessageQueryKt messageRepo, ConfigHolder partRepo, ChatInteractor helperRepo, AppConfig config,
            Navigator client, AppPrefs prefs) {
        super();
        Intrinsics.checkNotNullParameter(openAiRepo, "openAiRepo");
        Intrinsics.checkNotNullParameter(topicRepo, "topicRepo");
        Intrinsics.checkNotNullParameter(messageRepo, "messageRepo");
        Intrinsics.checkNotNullParameter(partRepo, "partRepo");
        Intrinsics.checkNotNullParameter(helperRepo, "helperRepo");
        Intrinsics.checkNotNullParameter(config, "config");
        // client is the only dependency stored without a null check.
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.openAiRepo = openAiRepo;
        this.topicRepo = topicRepo;
        this.messageRepo = messageRepo;
        this.partRepo = partRepo;
        this.helperRepo = helperRepo;
        this.config = config;
        this.client = client;
        this.prefs = prefs;
        // The empty-state adapter is built on first access only.
        emptyAdapter = FileUtil.lazy(EmptyAdapterInitializer.INSTANCE);
        counter = 0;
        processState = MutableState.of(ProcessState.Idle);
        events = new flow.EventChannel();
        updates = new flow.EventChannel();
        signals = new flow.EventChannel();
    }

    public final Object getTopic(int topicId, TopicContinuation continuation) {
        topicRepo.getClass();
        // The topic is loaded on the IO dispatcher, and the result comes back through the supplied
        // continuation.
        return CoroutineHelpers.withContext(CoroutineDispatchers.io, new LoadTopicCoroutine(topicId, null), continuation);
    }

    /**
     * Returns at once; the send runs in the view model scope and is cancelled when the view model
     * is cleared.
     */
    public final void sendMessage(Context context, long id, List attachments, String text) {
        // attachments must not be null, but text and context are passed on without checks.
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        CoroutineHelpers.launch(L_2.h(this), null, 0, new SendMessageCoroutine(this, id, text, attachments, context, null), 3);
    }
}
