package ru.hh.android._mediator.subroles_suggest

import ru.hh.applicant.feature.suggestions.subroles.facade.SubrolesSuggestFacade2
import toothpick.InjectConstructor

@InjectConstructor
class SubrolesSuggestDepsImpl : SubrolesSuggestFacade2
