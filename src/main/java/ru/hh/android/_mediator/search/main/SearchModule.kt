/*
 * Registers the main and short vacancy search dependency implementations in a Toothpick module,
 * binding each interface to its class.
 */
package ru.hh.android._mediator.search.main

import mainsearch.MainSearchDeps
import ru.hh.android._mediator.search.ShortVacancySearchDepsImpl
import shortsearch.ShortVacancySearchDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindSearchMainDeps() {
  bind<MainSearchDeps>().toClass<MainSearchDepsImpl>()
  bind<ShortVacancySearchDeps>().toClass<ShortVacancySearchDepsImpl>()
}
