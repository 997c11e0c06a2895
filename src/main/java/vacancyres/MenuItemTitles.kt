package vacancyres

import ru.hh.android.R

/**
 * Titles of the vacancy screen's actions: sharing it, hiding the vacancy or its employer's vacancies and showing them
 * again; the title of its video.
 */
object MenuItemTitles {
    val shareVacancy: Int = R.string.vacancy_menu_share_vacancy
    val hideVacancy: Int = R.string.vacancy_menu_hide_vacancy
    val restoreVacancy: Int = R.string.vacancy_menu_restore_vacancy
    val hideEmployer: Int = R.string.vacancy_menu_hide_employer
    val restoreEmployer: Int = R.string.vacancy_menu_restore_employer
    val vacancyVideo: Int = R.string.vacancy_video_title

    /** The vacancy toolbar's actions. */
    val addToFavorite: Int = R.string.vacancy_toolbar_add_to_favorite
    val removeFromFavorite: Int = R.string.vacancy_toolbar_remove_from_favorite
    val share: Int = R.string.vacancy_menu_share_vacancy
    val subscribe: Int = R.string.vacancy_toolbar_subscribe
    val unsubscribe: Int = R.string.vacancy_toolbar_unsubscribe

    /** The vacancy screen's errors: a request the server refused, an unknown failure, a favorites change that failed. */
    val clientErrorTitle: Int = R.string.vacancy_client_error_title
    val clientErrorMessage: Int = R.string.vacancy_client_error_message
    val unknownErrorMessage: Int = R.string.vacancy_unknown_error_message
    val addToFavoriteError: Int = R.string.vacancy_add_to_favorite_error
    val removeFromFavoriteError: Int = R.string.vacancy_remove_from_favorite_error

    /** The vacancy card's responses panel with fewer than ten responses: its title and subtitle. */
    val fewResponsesTitle: Int = R.string.vacancy_statistics_few_responses_short
    val fewResponsesSubtitle: Int = R.string.vacancy_statistics_few_responses_all

    // The response bar under the response button's colour experiment, and its chat button
    val responseButtonExperiment: Int = R.string.vacancy_response_button_experiment
    val chatButton: Int = R.string.vacancy_chat_before_response_button
}
