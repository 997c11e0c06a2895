package sharedres

import ru.hh.android.R

/**
 * Texts shared by several features.
 */
object SharedResStrings {
    /** The name of the currency offered when the dictionary has none. */
    val default_currency_name = R.string.default_currency_name

    /** The sign of the currency offered when the dictionary has none. */
    val default_currency_symbol = R.string.default_currency_symbol

    val choice_of_profession = R.string.resume_wizard_choice_of_profession
    val any_jobs = R.string.resume_wizard_any_jobs
    val unsure = R.string.resume_wizard_unsure
}
