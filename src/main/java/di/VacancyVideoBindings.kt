/*
 * Binds VacancyVideoDependencies to VacancyVideoDependenciesImpl in a Toothpick module, so
 * injecting the interface yields that implementation.
 */
package di

import vacancyvideo.VacancyVideoDependencies
import ru.hh.android._mediator.vacancy_video.VacancyVideoDependenciesImpl
import toothpick.config.Module

fun Module.bindVacancyVideoDependencies() {
    bind(VacancyVideoDependencies::class.java).to(VacancyVideoDependenciesImpl::class.java)
}
