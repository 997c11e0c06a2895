package strings

import ru.hh.android.R

/**
 * String ids of the language switch.
 */
object LanguageStrings {
    val restarting: Int = R.string.language_switch_restarting
}
