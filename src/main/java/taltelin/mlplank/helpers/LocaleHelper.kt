/*
 * Wraps a context so its resources use the language saved under the key language in the private
 * preferences file myprefs, or leaves the context unchanged when that value is empty.
 */
package taltelin.mlplank.helpers

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * Applies the app's stored language to a base context. Nothing stores one yet, so every context is
 * returned as it is and the device language is used.
 */
object LocaleHelper {
    private const val LANGUAGE = "language"

    @JvmStatic
    fun onAttach(context: Context): Context {
        val language = getLanguage(context)
        if (language == "") return context
        val locale = Locale(language)
        // This also changes the JVM-wide default locale, which affects formatting everywhere in
        // the process, not just in the returned context.
        Locale.setDefault(locale)
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        return context.createConfigurationContext(configuration)
    }

    /**
     * A language code usable in Locale(code), or "" for the device default.
     */
    @JvmStatic
    fun getLanguage(context: Context): String {
        return context.getSharedPreferences("myprefs", Context.MODE_PRIVATE).getString(LANGUAGE, "") ?: ""
    }
}
