/*
 * Toothpick factory for NorleTecDataInteractor. The HTTP api and the converter are resolved
 * immediately with getInstance. The repository, favorite source and auth interactor are passed as
 * Toothpick Lazy wrappers, resolved on their first get(). Arguments follow the constructor's
 * order, and every annotation flag is false.
 */
package ru.hh.applicant.feature.vacancy_info.domain.info.interactor

import outer.FavoriteSource
import ru.hh.applicant.core.vacancy_network.VacancyRepository
import ru.hh.applicant.core.vacancy_network.mapper.full_vacancy.FullVacancyConverter
import ru.hh.applicant.core.vacancy_network.network.FullVacancyHttpApi
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class NorleTecDataInteractor__Factory : Factory<NorleTecDataInteractor> {
    override fun createInstance(scope: Scope): NorleTecDataInteractor {
        val targetScope = getTargetScope(scope)
        return NorleTecDataInteractor(
            targetScope.getInstance(FullVacancyHttpApi::class.java),
            targetScope.getInstance(FullVacancyConverter::class.java),
            targetScope.getLazy(VacancyRepository::class.java),
            targetScope.getLazy(FavoriteSource::class.java),
            targetScope.getLazy(AuthInteractor::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
