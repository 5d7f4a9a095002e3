package app.chat;

import android.net.Uri;
import app.net.NavigationHandler;
import app.util.ContextHelper;
import C2.u2;

import java.io.File;
import java.util.regex.Pattern;

public final class UploadAudioCoroutine extends s7.h_2 implements y7.p {
    public final Uri $uri;

    public UploadAudioCoroutine(Uri uri, q7.d_2 continuation) {
        super(2, continuation);
        this.$uri = uri;
    }

    @Override
    public final q7.d_2 create(Object p0, q7.d_2 p1) {
        return new UploadAudioCoroutine(this.$uri, p1);
    }

    @Override
    public final Object f(Object p0, Object p1) {
        return ((UploadAudioCoroutine) create((H7.w_2) p0, (q7.d_2) p1)).invokeSuspend(n7.k_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u2.c(obj);
        Uri uri = this.$uri;
        // No resolvable file yields null, and no upload part is built.
        File file = (File) ContextHelper.resolve(new NavigationHandler(3, uri));
        if (file == null) {
            return null;
        }
        R7.I_2 companion = R7.J_2.Companion;
        Pattern pattern = R7.x_2.d;
        // The file is always sent as audio/mpeg, whatever its real format.
        R7.x_2 mediaType = C2.d3_2.c("audio/mpeg");
        companion.getClass();
        // The part name is "file"; the filename is the current time in milliseconds, so repeated
        // uploads do not share a name.
        return C2.j3_2.a("file", String.valueOf(System.currentTimeMillis()), new R7.G_2(mediaType, file, 0));
    }
}
