/*
 * Opens the system share chooser with a plain-text message built from the app name, a share phrase
 * and the app's store page link. Any exception is swallowed, so nothing happens if sharing cannot
 * start.
 */
package taltelin.mlplank.helpers;

import android.app.Activity;
import android.content.Intent;

import taltelin.mlplank.R;

public class ShareApp {
    public static void init(Activity activity){
        try {
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.setType("text/plain");
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
            // The message is a blank line, the share phrase, a blank line, the store link, then
            // trailing newlines.
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format("\n%s\n\n%s\n\n", activity.getString(R.string.ShareAppText),"https://play.google.com/store/apps/details?id=taltelin.mlplank"));
            activity.startActivity(Intent.createChooser(sendIntent, activity.getString(R.string.select)));
        } catch (Exception ignored) {}
    }
}
