package repository

import io.reactivex.Single
import model.VacancyStatusItem

/**
 * The statuses of the vacancies the app knows of.
 */
interface VacancyStatusSource {
    fun getVacancyStatusList(): Single<List<VacancyStatusItem>>
}
