/*
 * Holds a type code and up to three untyped arguments, and run() switches on the code to do one
 * deferred job. The jobs are: sanitizing and storing default event parameters, handing events and
 * user or conditional properties to a measurement host, fetching a URL, asking a service for an
 * app instance id, finishing a job, posting a callable's result to a Handler, sending a crash
 * report and then sleeping for a backoff delay, starting a view animation, applying a queued
 * fragment state, reporting a text result, or building and sending a stats event. The constructors
 * decide which slot holds which object. Each case casts the slots back to the types it expects, so
 * a task whose slots don't match its type code fails with a ClassCastException when it runs.
 * Results leave through callbacks, a TaskQueue, a Handler, an AtomicReference or a database row,
 * never through a return value. The fetch reports back through deliverResponse, which queues a
 * ResponseRunnable on the transport's queue.
 */
package app.worker;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.content.ContentValues;
import android.content.res.Resources;
import android.database.sqlite.SQLiteException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import async.ResultCallable;
import async.ResultConsumer;
import checks.Checks;
import com.google.android.gms.internal.firebase_ml.L1_2;
import com.google.android.gms.internal.firebase_ml.o2_2;
import crashmodel.CrashReport;
import app.crashreporting.ReportTransport;
import detection.DetectorClient;
import detection.DetectorDefaults;
import downloads.DownloadListener;
import fragmentfx.ViewStates;
import locales.LocaleListHolder;
import locales.LocaleListImpl;
import locales.LocaleSupport;
import mlcommon.LogEvents;
import model.ModelOptions;
import results.TextResult;
import support.JobServiceHelper;
import support.ResultCallback;
import tasks.PostedRunnable;
import taskutil.CompletionSource;
import textfmt.LocaleTagMapper;
import viewcompat.PropertyAnimation;
import viewcompat.ViewUpdates;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred tasks, chosen by {@link #taskType}.
 */
public final class TaskRunnable implements Runnable {

    /**
     * Selects the branch taken by run(); it is final, so one instance only ever does one kind of
     * job.
     */
    public final int taskType;
    /**
     * The three slots hold differently typed objects depending on the constructor used. For
     * example, the fetch constructor puts the transport in primary, the URL in secondary and the
     * DownloadListener in tertiary.
     */
    public Object primary;
    public Object secondary;
    public Object tertiary;

    /**
     * Leaves all three slots null. Every case in run() dereferences at least one slot, so a task
     * made this way needs its public slots filled before it runs.
     */
    public TaskRunnable(int type) {
        this.taskType = type;
    }

    /**
     * Packs the fetch outcome into a ResponseRunnable that points back at this task and enqueues
     * it on the transport's queue, so the response is processed there rather than inline on the
     * fetching thread. body is null on every failure path in case 5.
     */
    public void deliverResponse(int responseCode, IOException error, byte[] body, Map headers) {
        TaskQueue queue = ((HttpTransport) this.primary).queue();
        ResponseRunnable response = new ResponseRunnable(0);
        response.source = this;
        response.responseCode = responseCode;
        response.error = error;
        response.body = body;
        queue.enqueue(response);
    }

    /**
     * Type 2 layout: run() reads the dispatcher from secondary, the event from primary and the
     * origin string from tertiary.
     */
    public TaskRunnable(EventDispatcher dispatcher, Event event, String origin) {
        this.taskType = 2;
        this.secondary = dispatcher;
        this.primary = event;
        this.tertiary = origin;
    }

    /**
     * Type 8 layout, matching the casts in case 8: client in tertiary, request in secondary,
     * parameter bundle in primary.
     */
    public TaskRunnable(MeasurementServiceClient host, ServiceConnection2 request, Bundle params) {
        this.taskType = 8;
        this.tertiary = host;
        this.secondary = request;
        this.primary = params;
    }

    /**
     * Type 12 layout: the view goes in secondary, the update in tertiary and the animator in
     * primary.
     */
    public TaskRunnable(View view, PropertyAnimation animation, com.google.android.gms.internal.measurement.B1_2 update, ValueAnimator valueAnimator) {
        this.taskType = 12;
        this.secondary = view;
        this.tertiary = update;
        this.primary = valueAnimator;
    }

    /**
     * Type 5 fetch; the appId check runs here at construction, before the task is ever queued.
     */
    public TaskRunnable(HttpTransport httpTransport, String appId, URL url, DownloadListener listener) {
        this.taskType = 5;
        this.primary = httpTransport;
        Checks.checkNotEmpty(appId);
        this.secondary = url;
        this.tertiary = listener;
    }

    /**
     * Arguments fill secondary, tertiary and primary in that order. For example, case 6 expects
     * its arguments in the order request, observer, client.
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.taskType = i;
        this.secondary = obj;
        this.tertiary = obj2;
        this.primary = obj3;
    }

    /**
     * Arguments fill primary, secondary and tertiary in order; the boolean only tells this
     * overload apart from the previous one. Case 11 would take (transport, report, completion).
     */
    public TaskRunnable(Object obj, Object obj2, Object obj3, int i, boolean z) {
        this.taskType = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
    }

    /**
     * Runs entirely on the calling thread. Case 5 blocks on network I/O, case 11 sleeps for its
     * computed delay, and case 7 holds the AtomicReference's monitor for the whole service call.
     */
    @Override
    public final void run() {
        // Any type code without its own case, including negative ones, falls into the default
        // stats-logging branch.
        switch (this.taskType) {
            // Sanitizes the bundle in primary, serializes it and stores it under the package name
            // from tertiary.
            case 0: {
                MeasurementService host = ((EventDispatcher) this.secondary).host;
                MeasurementService.checkInitialized(host.inflater);
                host.inflater.checkOnWorkerThread();
                host.inflater.checkInitialized();
                final String packageName = (String) this.tertiary;
                Checks.checkNotEmpty(packageName);
                Checks.checkNotEmpty("dep");
                TextUtils.isEmpty("");

                // A null or empty bundle yields EventParams over a fresh empty Bundle. That still
                // serializes and still overwrites whatever row was stored for this package.
                Bundle sanitizedBundle = (Bundle) this.primary;
                final MeasurementCore core = (MeasurementCore) host.inflater.core;
                EventParams params;
                if (sanitizedBundle == null || sanitizedBundle.isEmpty()) {
                     Bundle emptyBundle = new Bundle();
                     params = new EventParams(emptyBundle);
                } else {
                    // Works on a copy, so the removals and rewritten values below leave the bundle
                    // held in primary untouched.
                    Bundle sanitizedBundleCopy = new Bundle(sanitizedBundle);
                    Iterator<String> keyIterator = sanitizedBundleCopy.keySet().iterator();
                    while (keyIterator.hasNext()) {
                        String paramName = keyIterator.next();
                        // Null keys are logged and removed through the iterator, so the loop keeps
                        // walking the copy without skipping entries.
                        if (paramName == null) {
                            MeasurementCore.requireComponent(core.logger);
                            core.logger.error.log("Param name can't be null");
                            keyIterator.remove();
                        } else {
                            MeasurementCore.requireValidator(core.validator);
                            // normalizeValue gives the form to keep. A null result means the value
                            // is rejected, and the key is dropped with a warning. Otherwise
                            // putValue writes the normalized value back under the same key.
                            Object validatedParam = core.validator.normalizeValue(sanitizedBundleCopy.get(paramName), paramName);
                            if (validatedParam == null) {
                                MeasurementCore.requireComponent(core.logger);
                                core.logger.warning.logValue(core.formatter.formatParamName(paramName), "Param value can't be null");
                                keyIterator.remove();
                            } else {
                                MeasurementCore.requireValidator(core.validator);
                                core.validator.putValue(sanitizedBundleCopy, paramName, validatedParam);
                            }
                        }
                    }
                    params = new EventParams(sanitizedBundleCopy);
                }
                EventParams sanitizedParams = params;

                // Each surviving key becomes a param entry named after the key, with its value set
                // by the converter. Each entry is appended to builder, and the built message is
                // then serialized to bytes.
                ParamConverter converter = host.inflater.converter();
                com.google.android.gms.internal.measurement.Z0_2 builder = com.google.android.gms.internal.measurement.a1_2.C();
                builder.c();
                com.google.android.gms.internal.measurement.a1_2.z(0L, (com.google.android.gms.internal.measurement.a1_2) builder.k);

                BaseBundle bundle = sanitizedParams.bundle;
                for (String key : bundle.keySet()) {
                    com.google.android.gms.internal.measurement.c1_2 param = com.google.android.gms.internal.measurement.d1_2.D();
                    param.f(key);
                    Object obj = bundle.get(key);
                    // After sanitizing, every remaining value was non-null when checked; this
                    // guards that assumption before conversion.
                    Checks.checkNotNull(obj);
                    converter.setValue(param, obj);
                    builder.e(param);
                }
                byte[] data = ((com.google.android.gms.internal.measurement.a1_2) builder.a()).c();
                host.inflater.logger().verbose.logValues(core.formatter.formatName(packageName), Integer.valueOf(data.length), "Saving default event parameters, appId, data size");

                ContentValues contentValues = new ContentValues();
                contentValues.put("app_id", packageName);
                contentValues.put("parameters", data);

                try {
                    // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a repeat save
                    // for the same app_id replaces the earlier row. A -1 return means the insert
                    // failed without throwing, which is logged apart from an SQLiteException.
                    if (host.inflater.database().insertWithOnConflict("default_event_params", null, contentValues, 5) == -1) {
                        host.inflater.logger().error.logValue(MeasurementLogger.safeId(packageName), "Failed to insert default event parameters (got -1). appId");
                    }
                } catch (SQLiteException e) {
                    host.inflater.logger().error.logValues(MeasurementLogger.safeId(packageName), e, "Error storing default event parameters. appId");
                }
                break;
            }

            // A conditional property whose value is null is removed; any other value is stored.
            // ensureReady runs first in both cases.
            case 1: {
                 EventDispatcher host = (EventDispatcher) this.secondary;
                 host.host.ensureReady();
                 ConditionalProperty request = (ConditionalProperty) this.tertiary;
                 if (request.property.value() == null) {
                    host.host.removeConditionalProperty(request, (ServiceConnection2) this.primary);
                } else {
                    host.host.putConditionalProperty(request, (ServiceConnection2) this.primary);
                }
                 break;
            }
            // Hands the event and origin to the host after ensureReady.
            case 2: {
                 EventDispatcher host = (EventDispatcher) this.secondary;
                 host.host.ensureReady();
                 host.host.handleEvent((Event) this.primary, (String) this.tertiary);
                 break;
            }
            // Filters and may rename the event, then passes it through the per-app evaluator when
            // one is configured and loaded. Every path logs at least one event.
            case 3: {
                 EventDispatcher host = (EventDispatcher) this.secondary;
                 com.google.android.gms.internal.measurement.N0_2 eesConfig;
                 Event event = (Event) this.tertiary;
                 // A "_cmp" event whose "_cis" parameter is "referrer broadcast" or "referrer API"
                 // is rebuilt as "_cmpx". Its params, origin and timestamp are kept, so eventName
                 // below already holds the new name.
                 if ("_cmp".equals(event.name)) {
                    EventParams eventParams = event.params;
                    if (eventParams != null && eventParams.bundle.size() != 0 && (("referrer broadcast".equals(eventParams.bundle.getString("_cis")) || "referrer API".equals(eventParams.bundle.getString("_cis"))))) {
                        host.host.logger().debug.logValue(event.toString(), "Event has been filtered ");
                        Event event2 = new Event("_cmpx", event.params, event.origin, event.timestamp);
                        event = event2;
                    }
                }
                String eventName = event.name;
                ChatScrollController eesHelper = host.host.configStore;
                ParamConverter converter = host.host.converter;
                MeasurementService.checkInitialized(eesHelper);
                String appId = ((ServiceConnection2) this.primary).appId;
                // The evaluator path is taken only when appId is non-empty, a config exists for it
                // and its p() is non-zero. Otherwise the event is logged unchanged in the else
                // branch.
                if (!TextUtils.isEmpty(appId) && (eesConfig = (com.google.android.gms.internal.measurement.N0_2) eesHelper.configs.getOrDefault(appId, null)) != null && eesConfig.p() != 0) {
                     host.host.logger().verbose.logValue(((ServiceConnection2) this.primary).appId, "EES config found for");
                    ChatScrollController eesHelper2 = host.host.configStore;
                    MeasurementService.checkInitialized(eesHelper2);
                    com.google.android.gms.internal.measurement.w_2 eeb = null;
                    if (!TextUtils.isEmpty(appId)) {
                        eeb = (com.google.android.gms.internal.measurement.w_2) eesHelper2.evaluatorCache.get(appId);
                    }
                    // With a config but no cached evaluator for this appId, the event is logged
                    // as-is and the case ends.
                    if (eeb == null) {
                      host.host.logger().verbose.logValue(appId, "EES not loaded for");
                     host.logEvent(event, (ServiceConnection2) this.primary);
                     break;
                     }
                    boolean applied = false;
                    try {
                          MeasurementService.checkInitialized(converter);
                        final Map<String, Object> params = ParamConverter.toMap(event.params.copyBundle(), true);
                        String mappedName = eventName;
                        // The name is swapped through the EventNames tables when a mapping exists;
                        // otherwise the original name is kept.
                        String translated = EventNames.translate(eventName, EventNames.fromNames, EventNames.toNames);
                        if (translated != null) {
                            mappedName = translated;
                        }
                         final com.google.android.gms.internal.measurement.d_2 eesEvent = new com.google.android.gms.internal.measurement.d_2(mappedName, event.timestamp, params);
                         applied = eeb.b(eesEvent);
                      }
                    catch (com.google.android.gms.internal.measurement.L_2 unused) {
                        // An L_2 from building or evaluating leaves applied false, so the
                        // unchanged event is still logged once below.
                        host.host.logger().error.logValues(((ServiceConnection2) this.primary).packageName, eventName, "EES error. appId, eventName");
                    }
                    if (!applied) {
                        host.host.logger().verbose.logValue(eventName, "EES was not applied to event");
                        host.logEvent(event, (ServiceConnection2) this.primary);
                        break;
                        } else {
                        final com.google.android.gms.internal.measurement.c_2 eesResult = eeb.c;
                        // If b differs from a, the converted edited event is logged in place of
                        // the original. Either way exactly one version of the incoming event is
                        // logged.
                        if (!eesResult.b.equals(eesResult.a)) {
                              host.host.logger().verbose.logValue(eventName, "EES edited event");
                            MeasurementService.checkInitialized(converter);
                            host.logEvent(ParamConverter.toEvent(eesResult.b), (ServiceConnection2) this.primary);
                            } else {
                            host.logEvent(event, (ServiceConnection2) this.primary);
                        }
                        // Events created during evaluation are each converted and logged after the
                        // main event, in list order.
                        if (!eeb.c.c.isEmpty()) {
                             final List<com.google.android.gms.internal.measurement.d_2> createdEvents = (ArrayList<com.google.android.gms.internal.measurement.d_2>) eesResult.c;
                             for (com.google.android.gms.internal.measurement.d_2 created : createdEvents) {
                                host.host.logger().verbose.logValue(created.a, "EES logging created event");
                                MeasurementService.checkInitialized(converter);
                                host.logEvent(ParamConverter.toEvent(created), (ServiceConnection2) this.primary);
                            }
                        }
                        break;
                        }

                } else {
                    host.logEvent(event, (ServiceConnection2) this.primary);
                }
                break;
            }
            // A user property with a null value is removed by name; any other value is stored.
            case 4: {
                  EventDispatcher host = (EventDispatcher) this.secondary;
                  host.host.ensureReady();
                  UserProperty request = (UserProperty) this.tertiary;
                  if (request.value() == null) {
                    host.host.removeUserProperty(request.name, (ServiceConnection2) this.primary);
                } else {
                    host.host.putUserProperty(request, (ServiceConnection2) this.primary);
                }
                   break;
            }
            // Fetches the URL in secondary on the transport's queue thread. Every outcome is
            // passed to deliverResponse.
            case 5: {
                TaskQueue queue = ((MeasurementCore) ((HttpTransport) this.primary).core).queue;
                MeasurementCore.requireComponent(queue);
                // Requires that this case runs on the queue's worker thread.
                queue.checkOnWorkerThread();
                int responseCode = 0;
                byte[] bArr;
                Map<String, List<String>> headerFields = null;
                HttpURLConnection httpURLConnection = null;
                try {
                    URL url = (URL) this.secondary;
                    synchronized (com.google.android.gms.internal.measurement.Q_2.class) {}
                    URLConnection openConnection = url.openConnection();
                    if (!(openConnection instanceof HttpURLConnection)) {
                        throw new IOException("Failed to obtain HTTP connection");
                    }
                    // the connection only counts as open once it is fully configured
                    HttpURLConnection configured = (HttpURLConnection) openConnection;
                    configured.setDefaultUseCaches(false);
                    // Gives a 60 s connect timeout and a 61 s read timeout. Redirects are not
                    // followed, so a 3xx arrives as the response code itself.
                    configured.setConnectTimeout(60000);
                    configured.setReadTimeout(61000);
                    configured.setInstanceFollowRedirects(false);
                    configured.setDoInput(true);
                    httpURLConnection = configured;
                    // getResponseCode sends the request. If it throws, responseCode stays 0 and
                    // that 0 is what gets delivered.
                    responseCode = httpURLConnection.getResponseCode();
                    headerFields = httpURLConnection.getHeaderFields();
                    bArr = HttpTransport.readBody(httpURLConnection);
                } catch (IOException e) {
                    // The connection is disconnected only if it was opened and configured; the
                    // error and a null body are then delivered.
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    deliverResponse(responseCode, e, null, headerFields);
                    break;
                } catch (Throwable th) {
                    // Any other throwable is delivered with neither error nor body, then rethrown
                    // so it reaches the caller of run().
                    if (httpURLConnection != null) {
                        httpURLConnection.disconnect();
                    }
                    deliverResponse(responseCode, null, null, headerFields);
                    throw th;
                }
                // On success the body is read before disconnecting, then delivered with a null
                // error.
                httpURLConnection.disconnect();
                deliverResponse(responseCode, null, bArr, headerFields);
                break;
            }
            // Asks the service for the app instance id unless analytics storage consent is
            // missing.
            case 6: {
                  ServiceConnection2 request = (ServiceConnection2) this.secondary;
                  com.google.android.gms.internal.measurement.V observer = (com.google.android.gms.internal.measurement.V) this.tertiary;
                  String appInstanceId = null;
                  // The outer finally passes appInstanceId to observer on every exit, including
                  // the consent and missing-client breaks, so the observer receives null whenever
                  // no id was fetched.
                  try {
                      try {
                           // Without consent, the cached id and the persisted id are both cleared
                           // before stopping.
                           if (!((MeasurementServiceClient) this.primary).persistedState().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                              ((MeasurementServiceClient) this.primary).logger().info.log("Analytics storage consent denied; will not get app instance id");
                              ((MeasurementServiceClient) this.primary).identity().setAppInstanceId(null);
                              ((MeasurementServiceClient) this.primary).persistedState().appInstanceId.set(null);
                              break;
                            }
                           AppInstanceIdClient client = ((MeasurementServiceClient) this.primary).service;
                           if (client == null) {
                              ((MeasurementServiceClient) this.primary).logger().error.log("Failed to get app instance id");
                              break;
                          }
                           appInstanceId = client.getAppInstanceId(request);
                           // A null answer from the service leaves the stored ids as they were,
                           // but onAppInstanceIdFetched still runs.
                           if (appInstanceId != null) {
                              ((MeasurementServiceClient) this.primary).identity().setAppInstanceId(appInstanceId);
                              ((MeasurementServiceClient) this.primary).persistedState().appInstanceId.set(appInstanceId);
                          }
                           ((MeasurementServiceClient) this.primary).onAppInstanceIdFetched();
                      } catch (RemoteException e) {
                          ((MeasurementServiceClient) this.primary).logger().error.logValue(e, "Failed to get app instance id");
                      }
                  } finally {
                      ((MeasurementServiceClient) this.primary).results().deliverResult(appInstanceId, observer);
                  }
                 break;
            }
            // Same fetch as case 6, but the result goes into the AtomicReference in secondary
            // while its monitor is held. The finally notify, which is legal because the monitor is
            // held, wakes a thread waiting on that reference even after the early returns.
            case 7: {
                  synchronized (((AtomicReference) this.secondary)) {
                    try {
                          // When consent is missing, the reference is set to null before
                          // returning. When the client is missing, the reference is left
                          // unchanged.
                          if (!((MeasurementServiceClient) this.primary).persistedState().consent().isGranted(ConsentType.ANALYTICS_STORAGE)) {
                              ((MeasurementServiceClient) this.primary).logger().info.log("Analytics storage consent denied; will not get app instance id");
                              ((MeasurementServiceClient) this.primary).identity().setAppInstanceId(null);
                              ((MeasurementServiceClient) this.primary).persistedState().appInstanceId.set(null);
                            ((AtomicReference) this.secondary).set(null);
                              return;
                          }
                          AppInstanceIdClient client = ((MeasurementServiceClient) this.primary).service;
                          if (client == null) {
                              ((MeasurementServiceClient) this.primary).logger().error.log("Failed to get app instance id");
                              return;
                          }
                           ((AtomicReference) this.secondary).set(client.getAppInstanceId((ServiceConnection2) this.tertiary));
                           // The id is read back from the reference, so what gets persisted is
                           // exactly what a waiting thread will see.
                           String str = (String) ((AtomicReference) this.secondary).get();
                          if (str != null) {
                              ((MeasurementServiceClient) this.primary).identity().setAppInstanceId(str);
                              ((MeasurementServiceClient) this.primary).persistedState().appInstanceId.set(str);
                          }
                           ((MeasurementServiceClient) this.primary).onAppInstanceIdFetched();
                      } catch (RemoteException e) {
                          ((MeasurementServiceClient) this.primary).logger().error.logValue(e, "Failed to get app instance id");
                      } finally {
                          ((AtomicReference) this.secondary).notify();
                      }
                }
                break;
            }
            // Sends the bundle in primary to the service; a missing client or a RemoteException is
            // only logged.
            case 8: {
                  ServiceConnection2 request = (ServiceConnection2) this.secondary;
                   AppInstanceIdClient client = ((MeasurementServiceClient) this.tertiary).service;
                   if (client == null) {
                      ((MeasurementServiceClient) this.tertiary).logger().error.log("Failed to send default event parameters to service");
                      break;
                  }
                  try {
                       client.sendDefaultEventParameters(request, (Bundle) this.primary);
                   } catch (RemoteException e) {
                      ((MeasurementServiceClient) this.tertiary).logger().error.logValue(e, "Failed to send default event parameters to service");
                  }
                 break;
            }
            // Logs, then reports the job parameters in primary as finished to the helper's
            // service.
            case 9: {
                 JobServiceHelper job = (JobServiceHelper) this.secondary;
                ((MeasurementLogger) this.tertiary).verbose.log("AppMeasurementJobService processed last upload request.");
                ((JobCallbacks) job.service).onJobFinished((JobParameters) this.primary);
                break;
            }
            // Calls the callable on this thread and hands its result to the consumer on the
            // Handler's thread.
            case 10: {
                Object obj_result = null;
                try {
                    obj_result = ((ResultCallable) this.secondary).call();
                } catch (Exception e) {
                    // a failed call posts a null result
                }
                 Handler handler = (Handler) this.primary;
                 ResultConsumer job = (ResultConsumer) this.tertiary;
                 // 6 is passed as PostedRunnable's type code together with the consumer and the
                 // result.
                 PostedRunnable postedRunnable = new PostedRunnable(job, 6, obj_result);
                 handler.post(postedRunnable);
                break;
            }
            // Sends the report, resets the dropped counter, then blocks this thread for a backoff
            // delay.
            case 11: {
                Object[] formatArgs = new Object[1];
                 final ReportTransport transport = (ReportTransport) this.primary;
                 final CrashReport report = (CrashReport) this.secondary;
                 final CompletionSource completion = (CompletionSource) this.tertiary;
                transport.sendReport(report, completion);

                 ((AtomicInteger) transport.reporter.droppedCount).set(0);
                 // For example, a rateLimit of 10 gives 6000 ms. With backoffFactor 2 and level 3
                 // the delay is 6000 × 8 = 48000 ms, logged as "48.00 s". The min caps the delay
                 // at 3.6E6 ms, one hour.
                 final double baseDelay = 60000.0 / transport.rateLimit;
                 final double level = transport.computeLevel();
                 final double delay = Math.min(3.6E6, baseDelay * Math.pow(transport.backoffFactor, level));
                 final StringBuilder sb = new StringBuilder("Delay for: ");
                 // Locale.US keeps the decimal separator a dot whatever the device locale.
                 final Locale us = Locale.US;
                 formatArgs[0] = delay / 1000.0;
                 final String string = sb.append(String.format(us, "%.2f", formatArgs)).append(" s for report: ").append(report.reportId).toString();
                // 3 is Log.DEBUG, so the message is built but only logged when debug logging is
                // enabled for that tag.
                if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                    Log.d("FirebaseCrashlytics", string, (Throwable)null);
                 }
                try {
                      // An interrupt only cuts the wait short; the task then ends normally.
                      Thread.sleep((long) delay);
                 }
                catch (InterruptedException ex) {}
                 break;
            }
            case 12: {
                // The update is applied to the view before the animator starts, so the animation
                // begins from the updated state.
                ViewUpdates.apply((View) this.secondary, (com.google.android.gms.internal.measurement.B1_2) this.tertiary);
                ((ValueAnimator) this.primary).start();
                 break;
            }
            case 13: {
                 ArrayList list = (ArrayList) this.secondary;
                 androidx.fragment.app.Y_2 operation = (androidx.fragment.app.Y_2) this.tertiary;
                 // The operation is acted on only while it is still in the list. Removing it first
                 // means a second run for the same operation does nothing.
                 if (list.contains(operation)) {
                    list.remove(operation);
                     ViewStates.applyState(operation.c.N, operation.a);
                }
                break;
            }
            case 14: {
                 // Logs an event built from 24, 4 and the default options, then passes those
                 // options and the result text to the callback.
                 DetectorClient client = (DetectorClient) this.secondary;
                 com.google.android.gms.internal.vision.k_2 visionLogger = client.logger;
                 ModelOptions options = DetectorDefaults.options;
                 visionLogger.F(LogEvents.create(24, 4, options));
                 String text = ((TextResult) this.primary).text;
                ((ResultCallback) this.tertiary).onResult(options, text);
                break;
            }
            default: {
                 // Fills an info message from statsLogger's fields and the system locales,
                 // attaches it and eventType to the event under construction, and sends it.
                 final com.google.android.gms.internal.firebase_ml.C1_2 statsLogger = (com.google.android.gms.internal.firebase_ml.C1_2) this.secondary;
                 final com.google.android.gms.internal.firebase_ml.U eventBuilder = (com.google.android.gms.internal.firebase_ml.U) this.tertiary;
                 final com.google.android.gms.internal.firebase_ml.t1_2 eventType = (com.google.android.gms.internal.firebase_ml.t1_2) this.primary;
                // When d() is false, nothing is built and only the disabled notice is logged.
                if (!statsLogger.d()) {
                    com.google.android.gms.internal.firebase_ml.C1_2.k.a("MlStatsLogger", "Logging is disabled.");
                    break;
                }
                 final com.google.android.gms.internal.firebase_ml.V current = (com.google.android.gms.internal.firebase_ml.V) eventBuilder.k;
                 String decoratedPrefix = current.n().r();
                // A prefix of "NA" or one with no characters is stored as "NA".
                if ("NA".equals(decoratedPrefix) || "".equals(decoratedPrefix)) {
                    decoratedPrefix = "NA";
                 }
                 o2_2 infoBuilder = com.google.android.gms.internal.firebase_ml.I0_2.s();
                 final String appId = statsLogger.a;
                // This same check on l, calling b() and clearing the flag, comes before every
                // setter call on infoBuilder and eventBuilder below.
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.j((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, appId);
                 final String appVersion = statsLogger.b;
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.l((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, appVersion);
                 final String projectId = statsLogger.c;
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.m((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, projectId);
                 final String apiKey = statsLogger.d;
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.p((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, apiKey);
                 final String gmpAppId = statsLogger.e;
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.q((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, gmpAppId);
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.o((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, decoratedPrefix);
                 ArrayList languageTags;
                // The tag list is built once under the class lock and kept in the static field l.
                // Later runs reuse it, so a locale change after the first build is not picked up.
                synchronized (com.google.android.gms.internal.firebase_ml.C1_2.class) {
                    languageTags = com.google.android.gms.internal.firebase_ml.C1_2.l;
                    if (languageTags == null) {
                         final LocaleList systemLocales = LocaleSupport.getLocales(Resources.getSystem().getConfiguration());
                         final LocaleListHolder holder = new LocaleListHolder(new LocaleListImpl(systemLocales));
                         final int size = holder.size();
                        com.google.android.gms.internal.firebase_ml.C1_2.l = new ArrayList<>(size);
                         for (int i = 0; i < holder.size(); ++i) {
                            Locale locale = holder.impl.list.get(i);
                            ArrayList tags = com.google.android.gms.internal.firebase_ml.C1_2.l;
                            LocaleTagMapper mapper = com.google.android.gms.internal.firebase_ml.u1_2.a;
                            // toLanguageTag gives BCP 47 tags; for example, Locale("en", "US")
                            // becomes "en-US". Tags keep the system list's order.
                            tags.add(locale.toLanguageTag());
                         }
                         languageTags = com.google.android.gms.internal.firebase_ml.C1_2.l;
                     }
                 }
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.k((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, languageTags);
                 String s4;
                 // The value comes from h when h.o() is true; otherwise it comes from v1_2.c.
                 if (statsLogger.h.o()) {
                    s4 = (String) statsLogger.h.k();
                }
                else {
                    s4 = com.google.android.gms.internal.firebase_ml.v1_2.c.a();
                 }
                if (infoBuilder.l) {
                    infoBuilder.b();
                    infoBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.I0_2.n((com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.k, s4);
                if (eventBuilder.l) {
                    eventBuilder.b();
                    eventBuilder.l = false;
                }
                com.google.android.gms.internal.firebase_ml.V.m((com.google.android.gms.internal.firebase_ml.V) eventBuilder.k, eventType);
                if (eventBuilder.l) {
                    eventBuilder.b();
                    eventBuilder.l = false;
                }
                // The info message is built and attached only after all its fields are set. The
                // event is then built from eventBuilder.
                com.google.android.gms.internal.firebase_ml.V.l((com.google.android.gms.internal.firebase_ml.V) eventBuilder.k, (com.google.android.gms.internal.firebase_ml.I0_2) infoBuilder.e());
                 final com.google.android.gms.internal.firebase_ml.V v = (com.google.android.gms.internal.firebase_ml.V) eventBuilder.e();
                // A RuntimeException from sending is logged and not rethrown, so run() returns
                // normally.
                try {
                     ((L1_2) statsLogger.f).a(v);
                }
                catch (RuntimeException ex2) {
                    com.google.android.gms.internal.firebase_ml.C1_2.k.c("MlStatsLogger", "Exception thrown from the logging side", ex2);
                }
                break;
            }
        }
    }
}
