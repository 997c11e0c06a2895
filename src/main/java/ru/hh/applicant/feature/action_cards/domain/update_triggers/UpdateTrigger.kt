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

    /**
     * The user signed in or out.
     */
    object Auth : UpdateTrigger("auth")

    /**
     * The user's resumes changed.
     */
    object ResumeList : UpdateTrigger("resume_list")

    /**
     * The user sent a response to a vacancy.
     */
    object ResponseCreated : UpdateTrigger("response_created")

    /**
     * The user's autosearches changed.
     */
    object AutosearchList : UpdateTrigger("autosearch_list")

    /**
     * The user came back to a root page.
     */
    object Foreground : UpdateTrigger("foreground")

    /**
     * The birth date in the profile changed.
     */
    object Birthday : UpdateTrigger("birthday")
}
