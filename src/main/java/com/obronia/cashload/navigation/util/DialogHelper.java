/*
 * Shows two-button alert dialogs and keeps the newest one in a static field, so it can be changed
 * or dismissed later. Each button calls the listener; the negative button also passes its own
 * label as the message.
 */
package com.obronia.cashload.navigation.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogHelper {
    /**
     * Only one dialog is tracked: showing another replaces this reference, so dismiss closes only
     * the newest one.
     */
    private static AlertDialog dialog;

    public interface Listener {
        void onPositive();

        void onNegative(String message);
    }

    public static void showForceDialog(Context context, String title, String content, int style, String negativeText, String positiveText, Listener listener) {
        showOptionalDialog(context, title, content, style, negativeText, positiveText, listener);
        // This works only because showOptionalDialog has just stored the new dialog. Once it is
        // not cancelable, neither back nor an outside touch closes it, only its buttons.
        dialog.setCancelable(false);
    }

    public static void showOptionalDialog(Context context, String title, String content, int style, String negativeText, String positiveText, Listener listener) {
        dialog = new AlertDialog.Builder(context, style)
                .setTitle(title)
                .setMessage(content)
                .setNegativeButton(negativeText, (d, which) -> listener.onNegative(negativeText))
                .setPositiveButton(positiveText, (d, which) -> listener.onPositive())
                .show();
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
