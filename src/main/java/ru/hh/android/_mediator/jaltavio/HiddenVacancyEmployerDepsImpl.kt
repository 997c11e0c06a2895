package ru.hh.android._mediator.jaltavio

import ru.hh.applicant.feature.jaltavio.facade.HiddenVacancyEmployerFacade
import toothpick.InjectConstructor

@InjectConstructor
class HiddenVacancyEmployerDepsImpl : HiddenVacancyEmployerFacade
