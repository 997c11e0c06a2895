package ru.hh.applicant.core.user_actions.interactor

import io.reactivex.Observable
import io.reactivex.Single
import ru.hh.applicant.core.user_actions.repository.ReadVacancyRepository
import toothpick.InjectConstructor

/**
 * The vacancies the user has read: the ids stored so far, and each vacancy marked as read from now
 * on.
 */
@InjectConstructor
class ReadVacancyInteractor(
    private val readVacancyRepository: ReadVacancyRepository,
) {

    fun getReadVacancyIds(): Single<List<String>> =
        readVacancyRepository.getAllReadVacancies().map { records -> records.map { it.vacancyId } }

    /**
     * The repository's seed pair, which names no vacancy, is left out.
     */
    fun observeReadVacancyChanges(): Observable<ReadVacancyChange> =
        readVacancyRepository.observeReadState()
            .filter { (vacancyId, _) -> vacancyId.isNotEmpty() }
            .map { (vacancyId, wasReadBefore) -> ReadVacancyChange(vacancyId, wasReadBefore) }

    /**
     * A vacancy marked as read; [wasReadBefore] when it had been read already.
     */
    data class ReadVacancyChange(
        val readVacancyId: String,
        val wasReadBefore: Boolean,
    )
}
