/*
 * Maps any search to the single LastSearch trigger, whatever the search holds.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.search

import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger

internal fun Search.toUpdateTrigger(): UpdateTrigger = UpdateTrigger.LastSearch
