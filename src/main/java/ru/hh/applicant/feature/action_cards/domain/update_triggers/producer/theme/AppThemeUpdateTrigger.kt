/*
 * Turns an app theme into a Theme update trigger that carries the theme's name in lower case.
 */
package ru.hh.applicant.feature.action_cards.domain.update_triggers.producer.theme

import ru.hh.applicant.feature.action_cards.domain.update_triggers.UpdateTrigger
import ru.hh.shared.core.ui.design_system.theme_storage.model.AppTheme

internal fun AppTheme.toUpdateTrigger(): UpdateTrigger = UpdateTrigger.Theme(name.lowercase())
