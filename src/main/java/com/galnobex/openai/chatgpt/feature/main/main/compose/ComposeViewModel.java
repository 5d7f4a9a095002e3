package com.galnobex.openai.chatgpt.feature.main.main.compose;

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

import java.util.List;

import navigation.Navigator;

import kotlin.jvm.internal.Intrinsics;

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
    public final kotlin.Lazy emptyAdapter;
    public int counter;
    public final MutableStateFlow processState;
    public final PublishSubject events;
    public final PublishSubject updates;
    public final PublishSubject signals;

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
        processState = StateFlowKt.MutableStateFlow(ProcessState.Idle);
        events = PublishSubject.create();
        updates = PublishSubject.create();
        signals = PublishSubject.create();
    }

    public final Object getTopic(int topicId, Continuation continuation) {
        topicRepo.getClass();
        // The topic is loaded on the IO dispatcher, and the result comes back through the supplied
        // continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new LoadTopicCoroutine(topicId, null), continuation);
    }

    /**
     * Returns at once; the send runs in the view model scope and is cancelled when the view model
     * is cleared.
     */
    public final void sendMessage(Context context, long id, List attachments, String text) {
        // attachments must not be null, but text and context are passed on without checks.
        Intrinsics.checkNotNullParameter(attachments, "attachments");
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new SendMessageCoroutine(this, id, text, attachments, context, null), 3, null);
    }
}
