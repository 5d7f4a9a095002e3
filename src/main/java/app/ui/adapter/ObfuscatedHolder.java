/*
 * Implements many unrelated callback interfaces in one class, where the integer kind set by the
 * constructor picks the branch a shared method runs and the type that the Object target is cast
 * to. Most constructors either store a given collaborator or build a container, such as an EnumMap
 * of measurement statuses, a timed cache, a deque or an AtomicReference. Each callback then casts
 * target back to the type it expects, so a holder should only be called through the interfaces
 * that match its kind. Measurement statuses round-trip as text through toString and parse. Other
 * methods drive RecyclerView item animations and read PDF-style values recursively from a lexer.
 */
package app.ui.adapter;

import app.util.ActivityLaunchers;
import util.CollectionUtils;

import app.ui.binding.CropEditorBinding;
import binding.CropViewBinding;

import app.worker.AppMeasurement;
import app.worker.MeasurementCore;
import measurement.MeasurementKey;
import app.worker.MeasurementLogger;
import measurement.MeasurementStatus;
import measurement.ResultListener;
import measurement.TimedCache;

import iap.ProductCallback;

import crop.CropFadeEndAction;
import ocr.OcrFadeEndAction;

import billing.BillingRepository;
import billing.Observer;

import recycler.ItemAnimator;
import recycler.ItemInfo;
import recycler.ItemViewHolder;
import recycler.RecyclerCallback;
import recycler.RecyclerLayoutParams;

import chat.ChatOptionsClickHandler;

import compat.ViewCompat;
import compat.ViewTags;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.H_2;
import androidx.recyclerview.widget.RecyclerView;

import provider.ValueProvider;

import com.android.billingclient.api.ProxyBillingActivity;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.galnobex.openai.chatgpt.feature.crop.CropActivity;
import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity;

import delegate.DelegateImpl;
import delegate.PanelState;

import menu.MenuBuilder;
import menu.MenuPresenterCallback;

import widget.MenuCallback;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import client.ClientHolder;
import client.ConnectionListener;
import client.ErrorCallbackFactory;
import client.VersionedSettingsTransform;

import common.ConnectionResult;

import pdf.PdfArray;
import pdf.PdfDictionary;
import pdf.PdfLexer;
import pdf.PdfName;
import pdf.PdfNumber;
import pdf.PdfObject;
import pdf.PdfString;
import pdf.PdfToken;

import org.json.JSONObject;

import loader.LoaderFactory;
import loader.LoaderSource;
import loader.ModelLoader;
import loader.ModelLoaderFactories;
import loader.ResourceLoader;

import lifecycle.LifecycleObserver;

import function.FunctionCompat;

import supplier.ValueSource;

import collect.CollectionErrors;

import settings.Settings;
import settings.SettingsJsonTransform;

import defaults.DefaultSettingsTransform;

import cache.RequestCache;

import json.InvalidTypeException;

import timing.TimingLogger;

import logging.AudioLogger;

import task.TaskSource;

import text.ViewWrapper;

import localization.Messages;

import token.TokenType;

public class ObfuscatedHolder implements RecyclerCallback, ResultListener, FunctionCompat, Observer, ChatOptionsClickHandler, ValueProvider, androidx.activity.result.ActivityResultCallback, LifecycleObserver, MenuPresenterCallback, MenuCallback, ErrorCallbackFactory, LoaderFactory, LoaderSource {
    /**
     * Set once by the constructor. Switch methods test it (16 for the crop screen, 14 for fragment
     * results, 27 for asset loading, 4 for status text) and send every other value to their
     * default branch.
     */
    public final int kind;
    /**
     * The single collaborator or container for this holder. Its real type depends on kind and is
     * recovered by a cast in each method, so a mismatch only surfaces as a ClassCastException when
     * that method runs.
     */
    public Object target;

    /**
     * Uses kind 0 and fills a new HashMap from the entries. An empty set leaves the map empty, and
     * the set's iteration order decides which entry's value is kept.
     */
    public ObfuscatedHolder(Set set) {
        this.kind = 0;
        this.target = new HashMap();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            ActionEntry actionEntry = (ActionEntry) it.next();
            // Every entry is stored under the same key, so the last one wins.
            ((HashMap) this.target).put(EntryKey.class, actionEntry.value);
        }
    }

    /**
     * Kind 10 gets a TimedCache measured in minutes and kind 26 an empty ArrayDeque. Every other
     * kind, including the 4 that parse uses as its fallback, gets an empty EnumMap keyed by
     * MeasurementKey.
     */
    public ObfuscatedHolder(int i) {
        this.kind = i;
        switch (i) {
            case 10:
                this.target = new TimedCache(TimingLogger.DEFAULT, TimeUnit.MINUTES);
                return;
            case 26:
                this.target = new ArrayDeque();
                return;
            default:
                this.target = new EnumMap(MeasurementKey.class);
                return;
        }
    }

    /**
     * Copies the entries into a fresh EnumMap, so later putState or mapResultCode calls change
     * this holder's map and not the caller's. Kind 4 makes toString emit the status text.
     */
    public ObfuscatedHolder(EnumMap enumMap) {
        this.kind = 4;
        EnumMap enumMap2 = new EnumMap(MeasurementKey.class);
        this.target = enumMap2;
        enumMap2.putAll(enumMap);
    }

    /**
     * Kind 18 starts with an empty AtomicReference and registers a ProductCallback built around
     * this holder as a listener on the task.
     */
    public ObfuscatedHolder(TaskSource task) {
        this.kind = 18;
        this.target = new AtomicReference();
        task.addListener(new ProductCallback(3, this));
    }

    /**
     * Stores the collaborator as given, for kinds whose methods take target from outside.
     */
    public ObfuscatedHolder(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Sets only kind, so target stays null.
     */
    public ObfuscatedHolder(int i, boolean z) {
        this.kind = i;
    }

    /**
     * Kind 8 keeps the list by reference; it is copied only when collectValues runs.
     */
    public ObfuscatedHolder(List list) {
        this.kind = 8;
        this.target = list;
    }

    /**
     * Kind 25 wraps the text view in a ViewWrapper.
     */
    public ObfuscatedHolder(TextView textView) {
        this.kind = 25;
        this.target = new ViewWrapper(textView);
    }

    // Expects a leading '1' followed by one status character per key.
    public static ObfuscatedHolder parse(String str) {
        // Example with three keys: "1xyz" gives the first key the status whose code is 'x', the
        // second 'y' and the third 'z'. A character that matches no code becomes UNSET. Text that
        // fails the check below yields a holder with an empty map.
        EnumMap enumMap = new EnumMap(MeasurementKey.class);
        if (str.length() >= MeasurementKey.values().length && str.charAt(0) == '1') {
            int i = 1;
            for (MeasurementKey measurementKey : MeasurementKey.values()) {
                int i2 = i + 1;
                char charAt = str.charAt(i);
                MeasurementStatus status = MeasurementStatus.UNSET;
                // Linear search over all statuses. If two statuses shared a code, the first one in
                // declaration order would win.
                for (MeasurementStatus candidate : MeasurementStatus.values()) {
                    if (candidate.code == charAt) {
                        status = candidate;
                        break;
                    }
                }
                enumMap.put(measurementKey, status);
                i = i2;
            }
            return new ObfuscatedHolder(enumMap);
        }
        return new ObfuscatedHolder(4);
    }

    /**
     * An empty list returns normally; otherwise the exception built from the iterator, positioned
     * at the first element, is thrown.
     */
    public static void requireEmpty(List list) {
        Iterator it = list.iterator();
        if (it.hasNext()) {
            throw CollectionErrors.unexpectedElement(it);
        }
    }

    @Override
    public void onLoadFailure(Exception exc) {
        // Kind 16 targets the crop screen and every other kind the OCR screen. Both branches log
        // the exception, cancel the screen and close it.
        switch (this.kind) {
            case 16: {
                AudioLogger.tree.log("onLoadFailure: " + exc);
                int i = CropActivity.DEFAULT_VALUE;
                Activity activity = (CropActivity) this.target;
                // A result code of 0 is Activity.RESULT_CANCELED, so the launching screen sees a
                // cancellation. The toast length 0 is Toast.LENGTH_SHORT.
                activity.setResult(0);
                Toast.makeText(activity, 2131951656, 0).show();
                ActivityLaunchers.close(activity);
                return;
            }
            default: {
                AudioLogger.tree.log("onLoadFailure: " + exc);
                int j = OcrActivity.flags;
                Activity activity = (OcrActivity) this.target;
                activity.setResult(0);
                Toast.makeText(activity, 2131951656, 0).show();
                ActivityLaunchers.close(activity);
                return;
            }
        }
    }

    /**
     * Passes all five response values unchanged to the AppMeasurement target.
     */
    @Override
    public void onResponse(String str, int i, IOException iOException, byte[] responseBody, Map map) {
        ((AppMeasurement) this.target).handleResponse(str, i, iOException, responseBody, map);
    }

    // Maps a numeric priority code to the status stored for the key.
    public void mapResultCode(MeasurementKey measurementKey, int i) {
        // Examples: -20 and 0 both become API, -10 becomes MANIFEST, 30 becomes INITIALIZATION,
        // and any other value, such as 5, becomes UNSET. The result replaces any earlier status
        // for the key.
        MeasurementStatus status;
        if (i == -20) {
            status = MeasurementStatus.API;
        } else if (i == -10) {
            status = MeasurementStatus.MANIFEST;
        } else if (i != 0) {
            status = i != 30 ? MeasurementStatus.UNSET : MeasurementStatus.INITIALIZATION;
        } else {
            status = MeasurementStatus.API;
        }
        ((EnumMap) this.target).put(measurementKey, status);
    }

    /**
     * Overwrites any earlier status for the key. The target must be the EnumMap created by the
     * kind-4 or default-int constructors.
     */
    public void putState(MeasurementKey measurementKey, MeasurementStatus stateResult) {
        ((EnumMap) this.target).put(measurementKey, stateResult);
    }

    /**
     * Returns true only when the core's appId is null or empty and its logger reports
     * isLoggable(3). The logger is passed through ensureInitialized before that query.
     */
    public boolean isStateValid() {
        MeasurementCore core = (MeasurementCore) this.target;
        if (TextUtils.isEmpty(core.appId)) {
            MeasurementLogger logger = core.logger;
            MeasurementCore.ensureInitialized(logger);
            if (logger.isLoggable(3)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // The text always starts with "1" and holds one code per key in enum order, which
                // is the layout that parse reads back.
                StringBuilder sb = new StringBuilder("1");
                for (MeasurementKey measurementKey : MeasurementKey.values()) {
                    MeasurementStatus status = (MeasurementStatus) ((EnumMap) this.target).get(measurementKey);
                    // A key that was never set, as after the fallback in parse, is written as
                    // UNSET, so the text length is always the key count plus one.
                    if (status == null) {
                        status = MeasurementStatus.UNSET;
                    }
                    sb.append(status.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void onCloseMenu(MenuBuilder menuBuilder, boolean z) {
        // A submenu reports its root menu, and panels are matched against that root, because a
        // panel's menu field is compared by identity.
        MenuBuilder rootMenu = menuBuilder.getRootMenu();
        boolean z2 = rootMenu != menuBuilder;
        if (z2) {
            menuBuilder = rootMenu;
        }
        DelegateImpl delegateImpl = (DelegateImpl) this.target;
        PanelState[] panels = delegateImpl.panels;
        // A null panel array gives a length of 0, so no panel is found and nothing is closed.
        int length = panels != null ? panels.length : 0;
        PanelState panelState = null;
        for (int i = 0; i < length; i++) {
            PanelState candidate = panels[i];
            if (candidate != null && candidate.menu == menuBuilder) {
                panelState = candidate;
                break;
            }
        }
        if (panelState != null) {
            // When a submenu was closed, the panel-closed callback receives the root menu before
            // the panel is closed with true. A direct close uses the caller's flag instead.
            if (z2) {
                delegateImpl.callOnPanelClosed(panelState.featureId, panelState, rootMenu);
                delegateImpl.closePanel(panelState, true);
                return;
            }
            delegateImpl.closePanel(panelState, z);
        }
    }

    @Override
    public Object apply(Object obj) {
        // The input is only cast; the returned value comes from the ValueSource target alone.
        String str = (String) obj;
        return ((ValueSource) this.target).get();
    }

    @Override
    public void onConnectionResult(ConnectionResult connectionResult) {
        // On success, asks the client for its remote service with a null first argument and the
        // client's scopes. On failure, notifies failedListener if one is set; otherwise the result
        // is dropped.
        boolean success = connectionResult.isSuccess();
        ClientHolder clientHolder = (ClientHolder) this.target;
        if (success) {
            clientHolder.getRemoteService(null, clientHolder.getScopes());
            return;
        }
        ConnectionListener listener = clientHolder.failedListener;
        if (listener != null) {
            listener.onConnectionFailed(connectionResult);
        }
    }

    @Override
    public void showControls() {
        // The binding is touched only after the activity's injected flag is set. Visibility 0 is
        // View.VISIBLE.
        switch (this.kind) {
            case 16: {
                CropActivity activity = (CropActivity) this.target;
                if (activity.injected) {
                    ((CropViewBinding) activity.getBinding()).controls.setVisibility(0);
                    return;
                }
                return;
            }
            default: {
                OcrActivity activity = (OcrActivity) this.target;
                if (activity.injected) {
                    ((CropEditorBinding) activity.getBinding()).controls.setVisibility(0);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean onSwipeStart(View view) {
        // Returns false without moving the view when the behavior's r check rejects it. Otherwise
        // the view is shifted by its full width and made fully transparent.
        SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
        if (!swipeDismissBehavior.r(view)) {
            return false;
        }
        WeakHashMap weakHashMap = ViewTags.cache;
        int d = ViewCompat.getLayoutDirection(view);
        boolean z = true;
        // z is true only for layout direction 1, View.LAYOUT_DIRECTION_RTL.
        if (d != 1) {
            z = false;
        }
        int i = swipeDismissBehavior.d;
        // The view moves left by its width when d is 0 in RTL or d is 1 in LTR. Every other
        // combination moves it right. For example, a 200px view with d 0 in LTR is offset by +200.
        if ((i != 0 || !z) && (i != 1 || z)) {
            view.offsetLeftAndRight(view.getWidth());
        } else {
            view.offsetLeftAndRight(-view.getWidth());
        }
        view.setAlpha(0.0f);
        return true;
    }

    @Override
    public void onActivityResult(Object obj) {
        switch (this.kind) {
            // Kind 14 routes a result to the fragment that started the request.
            case 14: {
                ActivityResult activityResult = (ActivityResult) obj;
                FragmentManager fragmentManager = (FragmentManager) this.target;
                // Takes the oldest pending entry from queue C. If the queue is empty, no launch is
                // waiting, so the result is only logged.
                H_2 pollFirst = (H_2) fragmentManager.C.pollFirst();
                if (pollFirst == null) {
                    Log.w("FragmentManager", "No Activities were started for result for " + this);
                    return;
                }
                Fragment fragment = fragmentManager.c.findFragment(pollFirst.j);
                if (fragment == null) {
                    Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + pollFirst.j);
                    return;
                }
                // The entry's k and the result's j and k are passed to Fragment.onActivityResult.
                // A fragment that can no longer be found by the entry's j gets nothing.
                fragment.onActivityResult(pollFirst.k, activityResult.j, activityResult.k);
                return;
            }
            // The default branch handles the Play Billing proxy activity. It reads a billing
            // response code from the returned intent and hands it to the stored ResultReceiver
            // together with the intent's extras, or with null extras when there is no intent.
            default: {
                ActivityResult result = (ActivityResult) obj;
                ProxyBillingActivity proxyBillingActivity = (ProxyBillingActivity) this.target;
                Intent intent = result.k;
                int b = n_2.b(intent, "ProxyBillingActivity").b;
                ResultReceiver resultReceiver = proxyBillingActivity.F;
                if (resultReceiver != null) {
                    resultReceiver.send(b, intent == null ? null : intent.getExtras());
                }
                int i = result.j;
                // A warning is logged unless the activity result is -1, RESULT_OK, and the billing
                // response code is 0. The activity is finished in either case.
                if (i != -1 || b != 0) {
                    n_2.e("ProxyBillingActivity", "Alternative billing only dialog finished with resultCode " + i + " and billing's responseCode: " + b);
                }
                proxyBillingActivity.finish();
                return;
            }
        }
    }

    @Override
    public boolean onMenuItemOpened(MenuBuilder menuBuilder) {
        Window.Callback callback;
        DelegateImpl delegateImpl = (DelegateImpl) this.target;
        // The window callback is called only for a root menu, on a delegate with hasActionBar set,
        // that is not destroyed, and only when a callback exists. The method returns true on every
        // path.
        if (menuBuilder == menuBuilder.getRootMenu() && delegateImpl.hasActionBar && (callback = delegateImpl.window.getCallback()) != null && !delegateImpl.destroyed) {
            callback.onMenuOpened(108, menuBuilder);
            return true;
        }
        return true;
    }

    @Override
    public View getChildAt(int i) {
        // Delegates to v on the layout manager held in target.
        return ((androidx.recyclerview.widget.a_2) this.target).v(i);
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public Object collectValues(BillingRepository billingRepository) {
        // The shared list is copied into a new ArrayList first, so fromList receives a snapshot
        // rather than target itself.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll((List) this.target);
        return CollectionUtils.fromList(arrayList);
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) this.target;
        // The end edge is the layout manager's n minus its I(). For example, 1080 and 48 give
        // 1032.
        return layoutManager.n - layoutManager.I();
    }

    @Override
    public void setRotationAngle(float value) {
        // Kind 16 updates the crop screen binding and every other kind the OCR binding. Both do so
        // only after injection. The angle is formatted with one decimal in the default locale, so
        // 12.345 shows as "12.3°" in English and "12,3°" in German, and the controls are then made
        // visible.
        switch (this.kind) {
            case 16: {
                CropActivity activity = (CropActivity) this.target;
                if (activity.injected) {
                    ((CropViewBinding) activity.getBinding()).angleText.setText(String.format(Locale.getDefault(), "%.1f°", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1)));
                    ((CropViewBinding) activity.getBinding()).controls.setVisibility(0);
                    return;
                }
                return;
            }
            default: {
                OcrActivity activity = (OcrActivity) this.target;
                if (activity.injected) {
                    ((CropEditorBinding) activity.getBinding()).angleText.setText(String.format(Locale.getDefault(), "%.1f°", Arrays.copyOf(new Object[]{Float.valueOf(value)}, 1)));
                    ((CropEditorBinding) activity.getBinding()).controls.setVisibility(0);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public void animateIn() {
        // Fades the crop container to full opacity. The crop screen uses a 250 ms delay and
        // duration and the OCR screen 500 ms of each. The end action built with 1 runs once the
        // fade completes.
        switch (this.kind) {
            case 16: {
                CropActivity activity = (CropActivity) this.target;
                ((CropViewBinding) activity.getBinding()).cropContainer.animate().alpha(1.0f).setDuration(250L).setStartDelay(250L).withEndAction(new CropFadeEndAction(activity, 1)).start();
                return;
            }
            default: {
                OcrActivity activity = (OcrActivity) this.target;
                ((CropEditorBinding) activity.getBinding()).cropContainer.animate().alpha(1.0f).setDuration(500L).setStartDelay(500L).withEndAction(new OcrFadeEndAction(activity, 1)).start();
                return;
            }
        }
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.a_2) this.target).H();
    }

    @Override
    public void onItemMoved(int i) {
    }

    @Override
    public int getChildEnd(View view) {
        // Extends the child's end by its right margin. For example, 300 plus a 16px margin gives
        // 316.
        RecyclerLayoutParams recyclerViewLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.C(view) + recyclerViewLayoutParams.rightMargin;
    }

    @Override
    public int getChildStart(View view) {
        // Pulls the child's start back by its left margin, so 40 minus a 16px margin gives 24.
        RecyclerLayoutParams recyclerViewLayoutParams = (RecyclerLayoutParams) view.getLayoutParams();
        return androidx.recyclerview.widget.a_2.B(view) - recyclerViewLayoutParams.leftMargin;
    }

    @Override
    public Object createEnumSet() {
        // For a type such as EnumSet<Color>, the first type argument Color.class produces an empty
        // EnumSet of Color. A raw type, or an argument that is not a Class (such as a wildcard or
        // type variable), raises InvalidTypeException.
        Type type = (Type) this.target;
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
        }
        throw new InvalidTypeException("Invalid EnumSet type: " + type.toString());
    }

    @Override
    public ModelLoader buildLoader(ModelLoaderFactories factory) {
        // Kind 27 builds an asset loader and passes this holder as its fetcher factory, so
        // buildFetcher below supplies its fetchers. Every other kind wraps the Resources target
        // around the factory's Uri-to-InputStream loader.
        switch (this.kind) {
            case 27:
                return new ResourceLoader((AssetManager) this.target, 0, this);
            default:
                return new ResourceLoader((Resources) this.target, factory.build(Uri.class, InputStream.class));
        }
    }

    @Override
    public DataFetcher buildFetcher(AssetManager assets, String str) {
        // Builds the fetcher for an asset path on the given AssetManager, with a fixed third
        // argument of 0.
        return new k_2(assets, str, 0);
    }

    public Settings parseSettings(JSONObject json) {
        try {
            // Only settings version 3 selects the versioned transform. Any other version, such as
            // 2 or 4, is logged and falls back to defaults. The chosen transform builds the
            // Settings from the RequestCache target and the JSON.
            int i = json.getInt("settings_version");
            SettingsJsonTransform transform;
            if (i != 3) {
                Log.e("FirebaseCrashlytics", "Could not determine SettingsJsonTransform for settings version " + i + ". Using default settings values.", null);
                transform = new DefaultSettingsTransform();
            } else {
                transform = new VersionedSettingsTransform(6);
            }
            return transform.buildFromJson((RequestCache) this.target, json);
        } catch (Throwable thrown) {
            // Any failure, including a checked JSONException from getInt when the key is missing,
            // is rethrown unchanged. sneakyThrow always throws, so the throw keyword exists only
            // to satisfy the compiler.
            throw sneakyThrow(thrown);
        }
    }

    public void animateAppearance(ItemViewHolder itemViewHolder, ItemInfo preInfo, ItemInfo postInfo) {
        boolean z;
        // Marks the holder non-recyclable while it animates. Z is called on the RecyclerView only
        // when the animator accepted work.
        RecyclerView recyclerView = (RecyclerView) this.target;
        itemViewHolder.setRecyclable(false);
        ItemAnimator itemAnimator = (ItemAnimator) recyclerView.V;
        // With no earlier position, or an unchanged one, the item fades in from alpha 0 as a
        // pending addition. Otherwise it animates from the old corner to the new one, for example
        // from (0,100) to (0,200).
        if (preInfo == null || (preInfo.left == postInfo.left && preInfo.top == postInfo.top)) {
            itemAnimator.resetAnimation(itemViewHolder);
            itemViewHolder.itemView.setAlpha(0.0f);
            itemAnimator.pendingAdditions.add(itemViewHolder);
            z = true;
        } else {
            z = itemAnimator.animateMove(itemViewHolder, preInfo.left, preInfo.top, postInfo.left, postInfo.top);
        }
        if (!z) {
            return;
        }
        recyclerView.Z();
    }

    public void animateDisappearance(ItemViewHolder itemViewHolder, ItemInfo preInfo, ItemInfo postInfo) {
        boolean z;
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder is passed to l.l and j on the RecyclerView before being made non-recyclable,
        // and Z runs afterwards only when the animator accepted work.
        recyclerView.l.l(itemViewHolder);
        recyclerView.j(itemViewHolder);
        itemViewHolder.setRecyclable(false);
        ItemAnimator itemAnimator = (ItemAnimator) recyclerView.V;
        int i = preInfo.left;
        int i2 = preInfo.top;
        View view = itemViewHolder.itemView;
        // Without post-layout info, the view's current left and top serve as the end position.
        int left = postInfo == null ? view.getLeft() : postInfo.left;
        int top = postInfo == null ? view.getTop() : postInfo.top;
        // Removed items and items that did not move become pending removals. A moved item is first
        // laid out at its new corner, keeping its size, and then animated from the old corner to
        // it.
        if (itemViewHolder.isRemoved() || (i == left && i2 == top)) {
            itemAnimator.resetAnimation(itemViewHolder);
            itemAnimator.pendingRemovals.add(itemViewHolder);
            z = true;
        } else {
            view.layout(left, top, view.getWidth() + left, view.getHeight() + top);
            z = itemAnimator.animateMove(itemViewHolder, i, i2, left, top);
        }
        if (!z) {
            return;
        }
        recyclerView.Z();
    }

    /**
     * Returns null at end of input. Opening tokens read nested values by calling itself, and
     * closing tokens come back as PdfToken objects whose type is the negated ordinal. The array
     * and dictionary loops negate that type to recognize their own terminator.
     */
    public PdfObject readValue() throws IOException {
        boolean z;
        // Skip tokens of type 4 until another token or the end of input.
        while (true) {
            if (!((PdfLexer) this.target).nextToken()) {
                z = false;
                break;
            } else if (((PdfLexer) this.target).tokenType != 4) {
                z = true;
                break;
            }
        }
        if (!z) {
            return null;
        }
        int i = ((PdfLexer) this.target).tokenType;
        // Branches on the ordinal from TokenType, but the dictionary loop below compares the
        // lexer's raw tokenType, so the two numberings must stay distinct.
        int b = TokenType.ordinal(i);
        if (b == 0) {
            return new PdfNumber(((PdfLexer) this.target).value);
        }
        int b2;
        switch (b) {
            case 1:
                PdfString pdfString = new PdfString(((PdfLexer) this.target).value, null);
                pdfString.hexWriting = ((PdfLexer) this.target).hexString;
                return pdfString;
            case 2:
                return new PdfName(((PdfLexer) this.target).value, false);
            // Collects values until one whose negated type is 5, for example a PdfToken of type
            // -5. One whose negated type is 7 raises an error instead.
            case 4:
                PdfArray pdfArray = new PdfArray();
                while (true) {
                    PdfObject readValue = readValue();
                    b2 = -readValue.type;
                    if (b2 == 5) {
                        return pdfArray;
                    }
                    if (b2 == 7) {
                        throw new IOException(Messages.get("unexpected.gt.gt"));
                    }
                    pdfArray.items.add(readValue);
                }
            case 6:
                // Reads tokens directly: a raw type 8 ends the dictionary, and the key must be a
                // raw type 3 token. The value is read recursively; a terminator with negated type
                // 5 in value position ends the loop with the close-bracket error.
                PdfDictionary pdfDictionary = new PdfDictionary();
                while (true) {
                    if (!((PdfLexer) this.target).nextToken()) {
                        throw new IOException(Messages.get("unexpected.end.of.file"));
                    }
                    if (((PdfLexer) this.target).tokenType == 4) {
                        continue;
                    }
                    b2 = ((PdfLexer) this.target).tokenType;
                    if (b2 == 8) {
                        return pdfDictionary;
                    }
                    // A raw type 10 token whose text is "def" is skipped, so it can appear between
                    // entries without being treated as a key.
                    if (b2 == 10 && "def".equals(((PdfLexer) this.target).value)) {
                        continue;
                    }
                    if (((PdfLexer) this.target).tokenType != 3) {
                        throw new IOException(Messages.get("dictionary.key.1.is.not.a.name", ((PdfLexer) this.target).value));
                    }
                    PdfName pdfName = new PdfName(((PdfLexer) this.target).value, false);
                    PdfObject readValue2 = readValue();
                    int i2 = -readValue2.type;
                    if (i2 == 7) {
                        throw new IOException(Messages.get("unexpected.gt.gt"));
                    }
                    if (i2 == 5) {
                        break;
                    }
                    pdfDictionary.put(pdfName, readValue2);
                }
                throw new IOException(Messages.get("unexpected.close.bracket"));
            case 9:
                // Ordinal 9 becomes a PdfToken with the fixed type 200 rather than a negated
                // ordinal.
                PdfToken pdfToken = new PdfToken(200, ((PdfLexer) this.target).value);
                return pdfToken;
            default:
                // Every other ordinal, including the closing tokens, becomes a PdfToken typed with
                // its negated ordinal. For example, ordinal 5 gives type -5.
                return new PdfToken(-TokenType.ordinal(i), ((PdfLexer) this.target).value);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is inferred and the cast to it is erased at run time, checked exceptions
        // escape without being declared or wrapped.
        throw (T) thrown;
    }
}
