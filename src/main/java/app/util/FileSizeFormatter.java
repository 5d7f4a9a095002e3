package app.util;

import java.util.Locale;

/**
 * A file size for people: bytes, KB or MB.
 */
public final class FileSizeFormatter {
    private FileSizeFormatter() {
    }

    public static String format(long bytes) {
        // For example, 1023 gives "1023 B", 1536 gives "1.5 KB" and 1048576 gives "1.0 MB".
        // Locale.US keeps the decimal point a dot.
        if (bytes < 1024) {
            return bytes + " B";
        }
        if (bytes < 1024 * 1024) {
            return String.format(Locale.US, "%.1f KB", bytes / 1024.0);
        }
        return String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0));
    }
}
