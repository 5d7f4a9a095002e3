package app.util;

import android.content.Context;
import android.net.Uri;
import android.webkit.MimeTypeMap;

/**
 * The file extension of a content uri, from the resolver's MIME type through MimeTypeMap, or null.
 */
public final class UriUtils {

    private UriUtils() {
    }

    public static String getExtension(Context context, Uri uri) {
        String mimeType = context.getContentResolver().getType(uri);
        return mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
    }
}
