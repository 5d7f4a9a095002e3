/*
 * Realm record for one attachment: raw bytes, display and file names, MIME type, size and a Uri
 * string, plus creation and update times set when it is constructed. isAudio and toUri derive
 * their answers from the stored MIME type and Uri string.
 */
package app.chat2;

import android.net.Uri;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

import kotlin.text.StringsKt;

public class Attachment extends RealmObject {
    public byte[] data;
    public long createdAt;
    public String displayName;
    public String fileName;
    public String mimeType;
    public long size;
    public String uri;
    public long updatedAt;

    public Attachment() {
        // A Realm proxy subclass gets its object context here, before the defaults below are
        // written through the overridable setters.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The two timestamps read the clock separately, so they can differ by a millisecond.
        realmSet$createdAt(System.currentTimeMillis());
        realmSet$updatedAt(System.currentTimeMillis());
    }

    public final boolean isAudio() {
        String mimeType = realmGet$mimeType();
        // This is an exact, case-sensitive match on audio/mpeg only, so a type such as audio/wav
        // or AUDIO/MPEG returns false.
        return mimeType != null && StringsKt.equals(mimeType, "audio/mpeg", false);
    }

    public final Uri toUri() {
        // Returns null instead of parsing when no Uri string is stored.
        return realmGet$uri() != null ? Uri.parse(realmGet$uri()) : null;
    }

    public byte[] realmGet$data() {
        return this.data;
    }

    public long realmGet$createdAt() {
        return this.createdAt;
    }

    public String realmGet$displayName() {
        return this.displayName;
    }

    public long realmGet$size() {
        return this.size;
    }

    public String realmGet$mimeType() {
        return this.mimeType;
    }

    public String realmGet$fileName() {
        return this.fileName;
    }

    public long realmGet$updatedAt() {
        return this.updatedAt;
    }

    public String realmGet$uri() {
        return this.uri;
    }

    public void realmSet$data(byte[] value) {
        this.data = value;
    }

    public void realmSet$createdAt(long value) {
        this.createdAt = value;
    }

    public void realmSet$displayName(String value) {
        this.displayName = value;
    }

    public void realmSet$size(long value) {
        this.size = value;
    }

    public void realmSet$mimeType(String value) {
        this.mimeType = value;
    }

    public void realmSet$fileName(String value) {
        this.fileName = value;
    }

    public void realmSet$updatedAt(long value) {
        this.updatedAt = value;
    }

    public void realmSet$uri(String value) {
        this.uri = value;
    }
}
