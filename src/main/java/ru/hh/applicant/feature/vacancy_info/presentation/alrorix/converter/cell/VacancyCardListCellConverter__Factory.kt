/*
 * Builds VacancyCardListCellConverter for Toothpick: its card converter, the interactor it asks
 * about sign-in and the card click listener all come from the scope that asked, and with no
 * annotation flag set, no instance is kept between requests.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.presentation.info.listener.NorleTecCardClickListener
import toothpick.Factory
import toothpick.Scope

class VacancyCardListCellConverter__Factory : Factory<VacancyCardListCellConverter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): VacancyCardListCellConverter {
        val targetScope = getTargetScope(scope)
        // The arguments follow the constructor's order, and each getInstance must resolve from
        // that scope or its parents, so the converter can only be built where all three types can
        // be provided.
        return VacancyCardListCellConverter(
            targetScope.getInstance(VacancyCardConverter::class.java),
            targetScope.getInstance(NorleTecDataInteractor::class.java),
            targetScope.getInstance(NorleTecCardClickListener::class.java),
        )
    }
}
