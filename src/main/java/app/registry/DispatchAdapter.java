/*
 * Gives one class the shape of many callback interfaces, with the int passed to the constructor
 * choosing what accept, apply and create do. Each of those methods reads kind on its own, while
 * process, test, onSuccess, onResult and onFailure ignore it. Through create it acts as a
 * component factory that builds a version collector over a shared registry, hands the container to
 * registrar factory methods, or returns executors. Through apply it either reads transport
 * contexts from a database or turns an event record into UTF-8 bytes.
 */
package app.registry;

import actions.ItemAction;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

import async.TaskResults;

import callback.ListenerResult;
import callback.ResultListener;

import com.google.firebase.abt.component.AbtRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.galnobex.openai.chatgpt.common.App;

import components.DependencyKey;
import components.InstanceFactory;
import components.LazyValue;
import components.RegistrarProcessor;

import container.DependencyContainer;

import contexts.IndicatorHost;

import encoding.RecordEncoder;

import events.EventContexts;

import executors.SharedExecutor;

import filters.ItemFilter;

import handlers.ErrorCallbackFactory;
import handlers.ValueCallback;

import priorities.PriorityCodec;

import records.EventRecord;

import remote.FetchResult;

import serialization.SerializationConfig;

import storage.DatabaseFunction;

import tasks.PendingTask;
import tasks.SuccessStep;

import transport.FailureCallback;
import transport.PayloadTransformer;

import versions.VersionCollector;
import versions.VersionEntry;
import versions.VersionRegistry;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/**
 * One callback object for many interfaces; each method picks its behaviour from {@link #kind}.
 */
public final class DispatchAdapter implements InstanceFactory, SuccessStep, ValueCallback, RegistrarProcessor, ResultListener, PayloadTransformer, ErrorCallbackFactory, DatabaseFunction, FailureCallback {
    /**
     * Chooses the branch in accept, apply and create; a value no case names takes that method's
     * default, so for example kind 2 in create goes to DatabaseRegistrar.
     */
    public final int kind;

    public DispatchAdapter(int kind) {
        this.kind = kind;
    }

    private final void discard(Object value) {}

    @Override
    public void accept(Object value) {
        // Kind 9 runs the item action, kind 23 does nothing, and every other kind runs the item
        // filter's handle function.
        switch (kind) {
            case 9:
                {
                    // Reading the field makes sure the application class is initialized.
                    int mode = App.mode;
                    ItemAction.INSTANCE.invoke(value);
                    return;
                }
            case 23:
                break;
            default:
                {
                    ItemFilter.HANDLE.invoke(value);
                    break;
                }
        }
    }

    @Override
    public Object apply(Object value) {
        // Kind 26 expects an SQLiteDatabase and returns a list of contexts; any other kind expects
        // an EventRecord and returns bytes, so a wrong argument type fails with
        // ClassCastException.
        switch (kind) {
            case 26:
                {
                    // Loads every transport context that still has pending events.
                    Cursor cursor = ((SQLiteDatabase) value)
                            .rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                            new String[0]);
                    ArrayList list;
                    try {
                        list = new ArrayList<>();
                        // Columns 1 to 3 hold backend name, priority and extras in SELECT order;
                        // DISTINCT keeps a context that has many events to a single row.
                        while (cursor.moveToNext()) {
                            IndicatorHost builder = EventContexts.builder();
                            builder.setBackendName(cursor.getString(1));
                            builder.priority = PriorityCodec.fromValue(cursor.getInt(2));
                            String extras = cursor.getString(3);
                            // Extras are stored as Base64 text and decoded with default flags; a
                            // null column leaves extras null rather than an empty array.
                            builder.extras = extras == null ? null : Base64.decode(extras, 0);
                            list.add(builder.build());
                        }
                    } finally {
                        // Closing in finally releases the cursor even when a row fails to build,
                        // and the exception still propagates.
                        cursor.close();
                    }
                    return list;
                }
            default:
                {
                    EventRecord record = (EventRecord) value;
                    SerializationConfig.DEFAULT.getClass();
                    // The record becomes a string first, then bytes in an explicit UTF-8 charset,
                    // so the output does not depend on the platform default.
                    return RecordEncoder.INSTANCE.encode(record).getBytes(Charset.forName("UTF-8"));
                }
        }
    }

    @Override
    public List process(ComponentRegistrar registrar) {
        return registrar.getComponents();
    }

    @Override
    public void onResult(ListenerResult result) {}

    @Override
    public void onFailure(Exception e) {}

    @Override
    public Object create(DependencyContainer container) {
        // Kinds 0, 3 to 8 and the default hand the container to a registrar's static factory;
        // kinds 12 to 14 return a value from one of three ExecutorsRegistrar fields, cast to
        // ScheduledExecutorService; kind 15 returns the shared executor; kind 1 builds a version
        // collector.
        switch (kind) {
            case 0:
                return AbtRegistrar.a(container);
            case 1:
                {
                    // Gathers every VersionEntry bound in the container into one set for the
                    // collector.
                    Set set = container.setOf(DependencyKey.of(VersionEntry.class));
                    VersionRegistry registry = VersionRegistry.instance;
                    if (registry == null) {
                        // The field is read again under the class lock, so a thread that waited
                        // while another created the registry reuses it instead of making a second
                        // one.
                        synchronized (VersionRegistry.class) {
                            registry = VersionRegistry.instance;
                            if (registry == null) {
                                registry = new VersionRegistry(0);
                                VersionRegistry.instance = registry;
                            }
                        }
                    }
                    return new VersionCollector(set, registry);
                }
            case 3:
                return FirebaseSessionsRegistrar.e(container);
            case 4:
                return FirebaseSessionsRegistrar.f(container);
            case 5:
                return FirebaseSessionsRegistrar.a(container);
            case 6:
                return FirebaseSessionsRegistrar.b(container);
            case 7:
                return FirebaseSessionsRegistrar.d(container);
            case 8:
                return FirebaseSessionsRegistrar.c(container);
            case 12:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 13:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 14:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 15:
                {
                    LazyValue executor = ExecutorsRegistrar.a;
                    return SharedExecutor.INSTANCE;
                }
            default:
                return DatabaseRegistrar.a(container);
        }
    }

    @Override
    public PendingTask onSuccess(Object value) {
        FetchResult result = (FetchResult) value;
        // Whatever the fetch returned, the step continues with an already completed task holding
        // null; a value that is not a FetchResult fails the cast first.
        return TaskResults.completed(null);
    }

    @Override
    public boolean test(Object value) {
        ItemFilter match = ItemFilter.MATCH;
        z7.h_2.f(value, "p0");
        // The filter's result is unboxed, so it must be a non-null Boolean or the call throws
        // NullPointerException.
        return (Boolean) match.invoke(value);
    }
}
