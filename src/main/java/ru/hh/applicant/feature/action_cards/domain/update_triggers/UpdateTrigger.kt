package ru.hh.applicant.feature.action_cards.domain.update_triggers

/**
 * What made the action cards reload; the label names it in the cards request and its analytics.
 */
sealed class UpdateTrigger(val label: String) {

    /**
     * Reloads that concern the whole list of cards.
     */
    sealed class Group(label: String) : UpdateTrigger(label) {
        object NewVacancies : Group("new_vacancies")
        object FromScratch : Group("from_scratch")
    }

    /**
     * Reloads asked for by a screen the user came back from.
     */
    sealed class Screen(label: String) : UpdateTrigger(label) {
        sealed class Rating(label: String) : Screen(label) {
            object Default : Rating("rating")
        }
    }

    /**
     * The app's theme was (re)read; cards whose images follow the theme are converted again.
     */
    class Theme(theme: String) : UpdateTrigger("theme_$theme")

    /**
     * The signed-in user changed.
     */
    object User : UpdateTrigger("user")

    /**
     * The user's country changed.
     */
    object Country : UpdateTrigger("country")

    /**
     * The last search changed.
     */
    object LastSearch : UpdateTrigger("last_search")
}
