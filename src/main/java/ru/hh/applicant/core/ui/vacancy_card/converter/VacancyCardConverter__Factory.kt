/*
 * Creates VacancyCardConverter instances for the Toothpick dependency injection library. All
 * annotation queries return false, so the factory asks for no scope, singleton or releasable
 * handling. Each createInstance call therefore builds a new converter in the scope it is given.
 * Each of the seven dependencies is looked up in that scope and cast to its type.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import ru.hh.applicant.core.ui.vacancy_card.analytics.VacancyCardAnalytics
import toothpick.Factory
import toothpick.Scope

class VacancyCardConverter__Factory : Factory<VacancyCardConverter> {

    override fun hasScopeAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun createInstance(scope: Scope): VacancyCardConverter {
        val targetScope = getTargetScope(scope)
        // Lookups follow the constructor's parameter order. Any reordering of the constructor must
        // be matched here, since the call below passes the arguments by position.
        val param1 = targetScope.getInstance(VacancyCardHeaderUiConverter::class.java) as VacancyCardHeaderUiConverter
        val param2 = targetScope.getInstance(VacancyCardEmployerUiConverter::class.java) as VacancyCardEmployerUiConverter
        val param3 = targetScope.getInstance(VacancyCardBodyUiConverter::class.java) as VacancyCardBodyUiConverter
        val param4 = targetScope.getInstance(VacancyCardButtonsUiConverter::class.java) as VacancyCardButtonsUiConverter
        val param5 = targetScope.getInstance(VacancyCardClickModelUiConverter::class.java) as VacancyCardClickModelUiConverter
        val param6 = targetScope.getInstance(VacancyCardClickListenersUiConverter::class.java) as VacancyCardClickListenersUiConverter
        val param7 = targetScope.getInstance(VacancyCardAnalytics::class.java) as VacancyCardAnalytics
        return VacancyCardConverter(
            param1,
            param2,
            param3,
            param4,
            param5,
            param6,
            param7,
        )
    }
}
