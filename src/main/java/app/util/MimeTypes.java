package app.util;

public abstract class MimeTypes {
    /**
     * AnyMedia yields null rather than a pattern; any other input type throws
     * InvalidInputException.
     */
    public static String getMimeType(media.MediaInput mediaInput) {
        runtime.Intrinsics.checkNotNullParameter(mediaInput, "input");
        if (mediaInput instanceof media.ImageMedia) {
            return "image/*";
        }
        if (mediaInput instanceof media.AnyMedia) {
            return null;
        }
        throw new failures.InvalidInputException(16);
    }
}
