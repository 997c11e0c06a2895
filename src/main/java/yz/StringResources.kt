package yz

import ru.hh.android.R

/**
 * Names of the app languages, as shown in the language switch.
 */
object StringResources {
    val language_russian = R.string.language_russian
    val language_english = R.string.language_english
    val language_kazakh = R.string.language_kazakh
    val language_kyrgyz = R.string.language_kyrgyz
    val language_uzbek = R.string.language_uzbek
}
