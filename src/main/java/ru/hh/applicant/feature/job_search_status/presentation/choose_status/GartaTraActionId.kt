package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionId

/**
 * A job search status as the id of its option in the status chooser.
 */
data class GartaTraActionId(val gartaTra: GartaTra) : ActionId
