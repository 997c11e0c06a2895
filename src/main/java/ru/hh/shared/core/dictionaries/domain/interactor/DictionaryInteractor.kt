package ru.hh.shared.core.dictionaries.domain.interactor

import toothpick.InjectConstructor

/**
 * The app's dictionaries (experiences, genders, language levels...). The vacancy list only holds
 * it; the dictionaries its other callers read come with the parts that bring those callers in.
 */
@InjectConstructor
class DictionaryInteractor
