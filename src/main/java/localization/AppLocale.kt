package localization

import java.util.Locale

/**
 * The locale the app's texts are shown in.
 */
class AppLocale {

    companion object {

        /** The app's locale now (the language switch sets it as the default one). */
        fun currentLocale(): Locale = Locale.getDefault()
    }
}
