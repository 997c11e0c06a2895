package ru.hh.android._mediator.search

import toothpick.config.Module

/**
 * Registers nothing yet: the search mediators it would bind (SearchSuggestDepsImpl, SearchVacancyDepsImpl) are not in the
 * build.
 */
fun Module.bindSearchDeps() {
}
