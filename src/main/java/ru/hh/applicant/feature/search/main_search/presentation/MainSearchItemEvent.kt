/*
 * Defines two singleton item events, header and footer, for exhaustive matching.
 */
package ru.hh.applicant.feature.search.main_search.presentation

sealed class MainSearchItemEvent {
  object Header : MainSearchItemEvent()
  object Footer : MainSearchItemEvent()
}
