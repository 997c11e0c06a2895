package ru.hh.android._mediator

import documentscreen.DocumentScreenFacade
import toothpick.InjectConstructor

@InjectConstructor
class DocumentScreenDepsImpl : DocumentScreenFacade
