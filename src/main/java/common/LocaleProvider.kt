package common

import java.util.Locale

/**
 * The locale numbers and dates are formatted in: the app's current default locale.
 */
object LocaleProvider {

    @JvmStatic
    fun locale(): Locale = Locale.getDefault()
}
