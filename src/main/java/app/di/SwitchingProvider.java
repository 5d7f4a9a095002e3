/*
 * Builds each app-wide object on request. The id fixed at construction picks one case of get, and
 * that case pulls its dependencies from the SingletonComponent's provider fields at that moment,
 * so one request can chain through several cases. Most ids come in pairs where the pass-through id
 * is one below the building id: the higher one constructs the object, and the lower one returns it
 * through the module's binding after a null check. Building cases construct a fresh object on
 * every call, and an id with no case throws AssertionError.
 */
package app.di;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import app.api.OpenAiApi;

import app.chat.ChatGpt3Repository;
import app.chat.ChatInteractor;
import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.chat.MessageRepository;

import app.core.AnalyticsTracker;
import app.core.BillingManager;
import app.core.FavouritePromptManagerImpl;
import app.core.TextToSpeechManager;

import app.module.AppHostnameVerifier;
import app.module.AppModule;
import app.module.NetworkInterceptor;

import app.player.PlaybackController;

import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;

import app.theme.ColorManager;
import app.theme.FontLoader;

import com.google.firebase.FirebaseApp;
import com.google.gson.GsonBuilder;
import javax.inject.Provider;
import interceptors.HeaderInterceptor;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.f2prateek.rx.preferences2.RxSharedPreferences;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.galnobex.openai.chatgpt.common.App;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Switching provider for singleton scope members. */
public final class SwitchingProvider implements Provider {
  /**
   * Parent whose provider fields each case reads.
   */
  public final SingletonComponent componentImpl;

  /**
   * Fixed case selector; the cases cover 0 to 27.
   */
  public final int id;

  public SwitchingProvider(SingletonComponent componentImpl, int id) {
    this.componentImpl = componentImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      // AppConfig from the application context and AppPrefs; a request for id 0 therefore resolves
      // id 1 and then id 2.
      case 0:
       {
        Context context = (Context) componentImpl.contextProvider.get();
        AppPrefs prefs = (AppPrefs) componentImpl.preferencesProvider.get();
        return new AppConfig(context, prefs);
      }

      case 1:
       {
        AppModule module = componentImpl.module;
        App app = (App) componentImpl.parentHolder.application;
        // Enforces that a non-nullable provides binding may not yield null.
        if (app == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        // getClass is called only so that a null module throws NullPointerException; the same
        // guard recurs in later cases.
        module.getClass();
        return app;
      }

      case 2:
       {
        AppModule module = componentImpl.module;
        Context context = (Context) componentImpl.contextProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        // Mode 0 keeps the file private to the app. The name Preferences keeps these values in a
        // different file from the LsPrefs store of case 3.
        SharedPreferences sharedPreferences = context.getSharedPreferences("Preferences", 0);
        RxSharedPreferences preferenceStore = RxSharedPreferences.create(sharedPreferences);
        return new AppPrefs(preferenceStore);
      }

      case 3:
       {
        AppModule module = componentImpl.module;
        Context context = (Context) componentImpl.contextProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("LsPrefs", 0);
        RxSharedPreferences preferenceStore = RxSharedPreferences.create(sharedPreferences);
        return new SettingsPrefs(context, preferenceStore);
      }

      case 4:
       {
        Context context = (Context) componentImpl.contextProvider.get();
        SettingsPrefs settingsPrefs = (SettingsPrefs) componentImpl.lsPreferencesProvider.get();
        return new ColorManager(context, settingsPrefs);
      }

      case 5:
       {
        AppModule module = componentImpl.module;
        ChatGpt3Repository repo = (ChatGpt3Repository) componentImpl.chatRepositoryProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(repo, "repo");
        // Returns the repository of id 6 unchanged.
        return repo;
      }

      case 6:
       {
        Context context = (Context) componentImpl.contextProvider.get();
        AppConfig errorCallbackFactory = (AppConfig) componentImpl.networkRepositoryProvider.get();
        OpenAiApi api = (OpenAiApi) componentImpl.openAiApiProvider.get();
        AppPrefs prefs = (AppPrefs) componentImpl.preferencesProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get();
        // A request here resolves ids 1, 0, 7, 2 and 9, in that order.
        return new ChatGpt3Repository(context, errorCallbackFactory, api, prefs, analyticsTracker);
      }

      case 7:
       {
        AppModule module = componentImpl.module;
        Interceptor networkInterceptor = (Interceptor) componentImpl.networkInterceptorProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(networkInterceptor, "networkInterceptor");
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        Context appContext = (Context) componentImpl.contextProvider.get();
        // Request and response bodies are logged only when the app's ApplicationInfo carries
        // FLAG_DEBUGGABLE; otherwise level NONE logs nothing.
        boolean debuggable = (appContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        loggingInterceptor.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor(1);
        // Application interceptors run in the order added, so the header interceptor acts before
        // the logger records the request. The network interceptors added next see the request
        // after OkHttp has added its own headers.
        clientBuilder.addInterceptor(headerInterceptor);
        clientBuilder.addInterceptor(loggingInterceptor);
        clientBuilder.addNetworkInterceptor(networkInterceptor);
        StethoInterceptor interceptor = new StethoInterceptor();
        clientBuilder.addNetworkInterceptor(interceptor);
        clientBuilder.hostnameVerifier(new AppHostnameVerifier());
        // OkHttp does not retry failed connections here, so a connection error reaches the caller
        // directly.
        clientBuilder.retryOnConnectionFailure(false);
        TimeUnit unit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Connect, write and read each time out after one minute.
        clientBuilder.connectTimeout(1L, unit);
        clientBuilder.writeTimeout(1L, unit);
        clientBuilder.readTimeout(1L, unit);
        OkHttpClient client = clientBuilder.build();
        // The openai.baseUrl system property can override the base URL; Retrofit requires a base
        // URL that ends with a slash.
        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(System.getProperty("openai.baseUrl", "https://api.openai.com/v1/")).client(client);
        Object api = builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create())).build().create(OpenAiApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "create(...)");
        return (OpenAiApi) api;
      }

      case 8:
       {
        componentImpl.module.getClass();
        // A new NetworkInterceptor on each call.
        return new NetworkInterceptor();
      }

      case 9:
       {
        AppModule module = componentImpl.module;
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) componentImpl.analyticsManagerProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(analyticsTracker, "manager");
        // Returns the AnalyticsTracker of id 10 unchanged.
        return analyticsTracker;
      }

      case 10:
       {
        FirebaseAnalytics analytics = (FirebaseAnalytics) componentImpl.firebaseAnalyticsProvider.get();
        AppPrefs prefs = (AppPrefs) componentImpl.preferencesProvider.get();
        return new AnalyticsTracker(analytics, prefs);
      }

      case 11:
       {
        // FirebaseApp.getInstance throws IllegalStateException when the default Firebase app has
        // not been initialised.
        componentImpl.module.getClass();
        // The default app's analytics instance (Firebase.analytics).
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(FirebaseApp.getInstance().getApplicationContext());
        return analytics;
      }

      case 12:
       {
        AppModule module = componentImpl.module;
        MessageQueryKt repo = (MessageQueryKt) componentImpl.settingsRepositoryProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(repo, "repo");
        return repo;
      }

      case 13:
        // No dependencies, so each call makes a new MessageQueryKt.
        return new MessageQueryKt();

      case 14:
       {
        AppModule module = componentImpl.module;
        ConfigHolder repo = (ConfigHolder) componentImpl.historyRepositoryProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(repo, "repo");
        return repo;
      }

      case 15:
       {
        AppConfig errorCallbackFactory = (AppConfig) componentImpl.networkRepositoryProvider.get();
        // ConfigHolder takes only the AppConfig of id 0.
        return new ConfigHolder(errorCallbackFactory);
      }

      case 16:
       {
        AppModule module = componentImpl.module;
        BillingManager manager = (BillingManager) componentImpl.billingManagerProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(manager, "manager");
        return manager;
      }

      case 17:
       {
        Context context = (Context) componentImpl.contextProvider.get();
        AppPrefs prefs = (AppPrefs) componentImpl.preferencesProvider.get();
        AnalyticsTracker analyticsTracker = (AnalyticsTracker) componentImpl.analyticsTrackerProvider.get();
        // BillingManager reads the context, AppPrefs and the tracker of id 9.
        return new BillingManager(context, prefs, analyticsTracker);
      }

      case 18:
       {
        AppModule module = componentImpl.module;
        // The pass-through named manager here yields the TextToSpeechManager built in case 19.
        TextToSpeechManager manager = (TextToSpeechManager) componentImpl.subscriptionManagerProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(manager, "manager");
        return manager;
      }

      case 19:
       {
        AppPrefs prefs = (AppPrefs) componentImpl.preferencesProvider.get();
        SettingsPrefs settingsPrefs = (SettingsPrefs) componentImpl.lsPreferencesProvider.get();
        return new TextToSpeechManager(prefs, settingsPrefs);
      }

      case 20:
        return new PlaybackController();

      case 21:
       {
        AppModule module = componentImpl.module;
        MessageRepository repo = (MessageRepository) componentImpl.historyStoreProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(repo, "repo");
        return repo;
      }

      case 22:
        return new MessageRepository();

      case 23:
       {
        AppModule module = componentImpl.module;
        FavouritePromptManagerImpl manager = (FavouritePromptManagerImpl) componentImpl.promptManagerProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(manager, "manager");
        return manager;
      }

      case 24:
       {
        AppPrefs prefs = (AppPrefs) componentImpl.preferencesProvider.get();
        return new FavouritePromptManagerImpl(prefs);
      }

      case 25:
       {
        Context context = (Context) componentImpl.contextProvider.get();
        return new FontLoader(context);
      }

      case 26:
       {
        AppModule module = componentImpl.module;
        ChatInteractor repo = (ChatInteractor) componentImpl.messageRepositoryProvider.get();
        module.getClass();
        Intrinsics.checkNotNullParameter(repo, "repo");
        return repo;
      }

      case 27:
       {
        // Reads MessageQueryKt through pass-through id 12 rather than id 13 directly.
        MessageQueryKt messageQuery = (MessageQueryKt) componentImpl.settingsRepositoryProvider2.get();
        AppPrefs prefs = (AppPrefs) componentImpl.preferencesProvider.get();
        return new ChatInteractor(messageQuery, prefs);
      }

      default:
       {
        // An id outside 0 to 27 surfaces as an AssertionError carrying that id.
        int id = this.id;
        throw new AssertionError(id);
      }
    }
  }
}
