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
}
