package vacancydeps

import androidx.annotation.StringRes
import io.reactivex.Observable
import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams

/**
 * What a short vacancy list shows besides its vacancies, as the app decides it.
 */
interface UiDependencies {
    @StringRes
    fun getTitleRes(params: ShortVacancySearchParams): Int?

    @StringRes
    fun getEmptyListTitleRes(params: ShortVacancySearchParams): Int?

    /** The text of how many vacancies were found, or null when none is shown. */
    fun getResultsCountText(action: ShortVacancyAction, count: Int): String?

    fun observeSnippetEnabled(): Observable<Boolean>
}
