package taltelin.mlplank.classes.exercises;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;

import androidx.core.content.ContextCompat;

import taltelin.mlplank.R;

public class SpanMaker {
    public static SpannableStringBuilder getSpan(Context context, String text) {
        if (text == null || text.equals("")) return new SpannableStringBuilder("");
        // Each ". " becomes ";\n" so every sentence starts on its own line. Text that already
        // contains ";\n" is split there too.
        text = text.replaceAll("\\. ", ";\n");
        String[] word = text.split(";\n");
        SpannableStringBuilder str = new SpannableStringBuilder(text);
        int color = ContextCompat.getColor(context, R.color.Subhead);
        for (String wordItem : word)
            str.setSpan(new BulletSpan(20, color), text.indexOf(wordItem), text.indexOf(wordItem) + wordItem.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return str;
    }
}
