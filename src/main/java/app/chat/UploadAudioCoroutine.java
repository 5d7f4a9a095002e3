/*
 * Turns the content at $uri into a multipart form part for an audio upload. ContextHelper.resolve
 * with NavigationHandler(3, uri) yields either a File or null. On null, the method returns null
 * and builds no part.
 */
package app.chat;

import android.net.Uri;
import app.navigation.NavigationHandler;
import app.util.ContextHelper;
import app.util.CoroutineUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.util.regex.Pattern;

public final class UploadAudioCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Uri $uri;

    public UploadAudioCoroutine(Uri uri, Continuation continuation) {
        super(2, continuation);
        this.$uri = uri;
    }

    @Override
    public final Continuation create(Object p0, Continuation p1) {
        return new UploadAudioCoroutine(this.$uri, p1);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((UploadAudioCoroutine) create((CoroutineScope) p0, (Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        Uri uri = this.$uri;
        // The cast throws ClassCastException if resolve returns something other than a File.
        File file = (File) ContextHelper.resolve(new NavigationHandler(3, uri));
        if (file == null) {
            return null;
        }
        RequestBody.Companion companion = RequestBody.Companion;
        MediaType mediaType = MediaType.get("audio/mpeg");
        companion.getClass();
        // The field name is "file" and the filename is the current time in milliseconds as a
        // string, such as "12345". The body is typed audio/mpeg, and OkHttp reads the file when
        // the request body is written, so the file must still exist then.
        return MultipartBody.Part.createFormData("file", String.valueOf(System.currentTimeMillis()), companion.create(file, mediaType));
    }
}
