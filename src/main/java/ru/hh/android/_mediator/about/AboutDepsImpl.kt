package ru.hh.android._mediator.about

import ru.hh.shared.feature.about.facade.AboutFacade
import toothpick.InjectConstructor

@InjectConstructor
class AboutDepsImpl : AboutFacade
