package ru.hh.applicant.feature.search.query.facade

import events.EventPublisher
import ru.hh.applicant.core.model.search.SearchChangeAction
import toothpick.InjectConstructor

/**
 * The search changes picked on the search suggest screens, each under its params' request key.
 */
@InjectConstructor
class SearchSuggestResultPublisher : EventPublisher<SearchChangeAction>()
