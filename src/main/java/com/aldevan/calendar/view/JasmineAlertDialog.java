/*
 * Wraps an AlertDialog.Builder in a call chain. builder() must be called first, because every
 * setter and show() go through the builder field it creates. Button clicks are adapted from the
 * dialog's listener type to View.OnClickListener, so the caller receives the button view that was
 * pressed.
 */
package com.aldevan.calendar.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * A title, a message and two buttons; builder() starts a new dialog, show() shows it. Either
 * button runs its listener and closes the dialog.
 */
public class JasmineAlertDialog {
    private final Context context;
    private AlertDialog.Builder builder;

    public JasmineAlertDialog(Context context) {
        this.context = context;
    }

    /**
     * Creates a fresh builder on each call, so calling it again drops every setting made before.
     */
    public JasmineAlertDialog builder() {
        builder = new AlertDialog.Builder(context);
        return this;
    }

    public JasmineAlertDialog setCancelable(boolean cancelable) {
        builder.setCancelable(cancelable);
        return this;
    }

    public JasmineAlertDialog setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public JasmineAlertDialog setMsg(String msg) {
        builder.setMessage(msg);
        return this;
    }

    public JasmineAlertDialog setPositiveButton(String text, View.OnClickListener listener) {
        builder.setPositiveButton(text, onButton(listener));
        return this;
    }

    public JasmineAlertDialog setNegativeButton(String text, View.OnClickListener listener) {
        builder.setNegativeButton(text, onButton(listener));
        return this;
    }

    public void show() {
        builder.show();
    }

    private static DialogInterface.OnClickListener onButton(final View.OnClickListener listener) {
        return new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Maps the click's which code back to its Button, so the listener gets the actual
                // view; the dialog closes after the click.
                listener.onClick(((AlertDialog) dialog).getButton(which));
            }
        };
    }
}
