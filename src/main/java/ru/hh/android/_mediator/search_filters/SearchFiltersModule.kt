/*
 * Binds SearchCountSource to SearchFiltersDepsImpl in a Toothpick module for search filters.
 */
package ru.hh.android._mediator.search_filters

import app.search.filter.SearchCountSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindSearchFiltersDeps() {
  bind<SearchCountSource>().toClass<SearchFiltersDepsImpl>()
}
