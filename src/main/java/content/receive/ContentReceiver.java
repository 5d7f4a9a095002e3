/*
 * Inserts clip content into a TextView's editable text. onReceiveContent hands back payloads from
 * source 2 unchanged. Otherwise it converts every clip item to plain or styled text according to
 * flag bit 1, lets the first non-null item replace the current selection, appends each later one
 * after a newline at the selection end, and returns null.
 */
package content.receive;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import content.ContentData;
import content.ContentInfo;
import content.OnReceiveContentListener;

public final class ContentReceiver implements OnReceiveContentListener {
    @Override
    public final ContentInfo onReceiveContent(View view, ContentInfo payload) {
        // Level 3 is Log.DEBUG, so the payload string is built only when debug logging is enabled
        // for this tag.
        if (Log.isLoggable("ReceiveContent", 3)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Content from source 2 is handed back unhandled
        if (payload.data.getSource() == 2) {
            return payload;
        }
        ContentData data = payload.data;
        ClipData clip = data.getClip();
        int flags = data.getFlags();
        // The view must be a TextView holding Editable text, or these casts throw
        // ClassCastException.
        TextView textView = (TextView) view;
        Editable editable = (Editable) textView.getText();
        Context context = textView.getContext();
        boolean replaced = false;
        for (int i = 0; i < clip.getItemCount(); i++) {
            ClipData.Item itemAt = clip.getItemAt(i);
            CharSequence coerceToText;
            // Flag 1 asks for plain text without styling
            if ((flags & 1) != 0) {
                coerceToText = itemAt.coerceToText(context);
                coerceToText = coerceToText instanceof Spanned ? coerceToText.toString() : coerceToText;
            } else {
                coerceToText = itemAt.coerceToStyledText(context);
            }
            if (coerceToText != null) {
                if (!replaced) {
                    int selectionStart = Selection.getSelectionStart(editable);
                    int selectionEnd = Selection.getSelectionEnd(editable);
                    // Selection ends may be reversed or -1; ordering them and clamping at zero
                    // gives a valid range, e.g. start 7 and end 3 replace 3 to 7, and -1 for both
                    // inserts at 0.
                    int start = Math.max(0, Math.min(selectionStart, selectionEnd));
                    int end = Math.max(0, Math.max(selectionStart, selectionEnd));
                    Selection.setSelection(editable, end);
                    editable.replace(start, end, coerceToText);
                    replaced = true;
                } else {
                    // Items that coerce to null are skipped entirely and add no newline.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), coerceToText);
                }
            }
        }
        return null;
    }
}
