/*
 * Turns a description into bulleted lines: every ". " becomes ";\n", and each piece between those
 * separators gets a bullet span in the Subhead color.
 */
package taltelin.mlplank.classes.exercises;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import androidx.core.content.ContextCompat;

import taltelin.mlplank.R;

public class SpanMaker {
    public static SpannableStringBuilder getSpan(Context context, String text) {
        // Null or empty text yields an empty builder.
        if (text == null || text.equals("")) return new SpannableStringBuilder("");
        // Example: "Lie down. Lift hips" becomes "Lie down;\nLift hips" with two bullets; the
        // separators stay in the text.
        text = text.replaceAll("\\. ", ";\n");
        String[] word = text.split(";\n");
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        int color = ContextCompat.getColor(context, R.color.Subhead);
        // Each sentence is looked for after the one before, so a repeated one gets its own bullet.
        int from = 0;
        for (String wordItem : word) {
            from = text.indexOf(wordItem, from);
            str.setSpan(new BulletSpan(20, color), from, from + wordItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            from += wordItem.length();
        }
        return str;
    }
}
