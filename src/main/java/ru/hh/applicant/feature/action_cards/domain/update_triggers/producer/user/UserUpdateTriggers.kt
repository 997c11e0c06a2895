/*
 * Any String value maps to the User trigger and Unit maps to the Country trigger; the values
 * themselves are ignored.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.user

import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger

internal fun String.toUpdateTrigger(): UpdateTrigger = UpdateTrigger.User

internal fun Unit.toUpdateTrigger(): UpdateTrigger = UpdateTrigger.Country
