/*
 * Implements HiddenVacancyEmployerDeps with no members and no dependencies of its own.
 */
package ru.hh.android._mediator.jaltavio

import ru.hh.applicant.feature.jaltavio.facade.HiddenVacancyEmployerDeps
import toothpick.InjectConstructor

@InjectConstructor
class HiddenVacancyEmployerDepsImpl : HiddenVacancyEmployerDeps
