package app.ui;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.galnobex.openai.chatgpt.R;

import kotlin.jvm.functions.Function0;

/**
 * "No internet connection" dialog with a retry button. It stays open until retry is pressed or
 * dismiss is called, and shows at most once at a time.
 */
public final class NetworkDialog {
    public Dialog dialog;

    public NetworkDialog() {
    }

    public final void show(Activity activity, Function0 onRetry) {
        // A finishing activity can't show a window. An open dialog is kept as it is, so repeated
        // calls don't stack a second one.
        if (activity.isFinishing() || (dialog != null && dialog.isShowing())) {
            return;
        }
        // The positive button also closes the dialog after running onRetry, so a later show opens
        // a new one.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.network_dialog_title)
                .setMessage(R.string.network_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.network_dialog_retry, (shown, which) -> onRetry.invoke())
                .show();
    }

    public final void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when not showing, so the next show always builds a fresh dialog.
        dialog = null;
    }
}
