/*
 * Builds a new ru-RU Locale on each call.
 */
package nx

import java.util.Locale

object AppLocales {
    fun russianLocale(): Locale = Locale("ru", "RU")
}
