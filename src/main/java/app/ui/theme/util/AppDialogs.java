/*
 * Static UI helpers that take the caller's Context. showProgress and hideProgress share the static
 * progressDialog field, so hideProgress from any screen closes whatever dialog is up. With no
 * dialog showing, it only clears the field.
 */
package app.ui.theme.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Shared helpers: one progress dialog for the whole app, the network check, toasts and the
 * EditText check.
 */
public class AppDialogs {

    public static ProgressDialog progressDialog;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so the result is false instead of a
        // NullPointerException.
        return info != null && info.isConnected();
    }

    public static void showProgress(Context context) {
        // Only one dialog at a time: an earlier one, maybe of a closed screen, is replaced.
        hideProgress();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so the Back key leaves it up; only hideProgress or a later showProgress
        // removes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public static void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static boolean isNotEmpty(EditText editText) {
        // Trimming first means an EditText that holds only spaces counts as empty.
        return editText.getText().toString().trim().length() > 0;
    }
}
