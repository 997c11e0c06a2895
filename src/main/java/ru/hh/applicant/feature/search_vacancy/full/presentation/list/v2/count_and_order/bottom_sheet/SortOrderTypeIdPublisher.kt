package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet

import events.EventPublisher
import toothpick.InjectConstructor

/**
 * Carries the id of the sort order picked in the sort order sheet to the result list.
 */
@InjectConstructor
class SortOrderTypeIdPublisher : EventPublisher<String>()
