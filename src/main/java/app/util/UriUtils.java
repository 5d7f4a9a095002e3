package app.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * The file extension of a uri, from its MIME type (ContextHelper.getMimeType) through MimeTypeMap, or null.
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static String getExtension(Context context, Uri uri) {
        String mimeType = ContextHelper.getMimeType(context, uri);
        // This is null when the MIME type is unknown or has no mapped extension, and image/png
        // gives "png", with no dot.
        return mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }
}
