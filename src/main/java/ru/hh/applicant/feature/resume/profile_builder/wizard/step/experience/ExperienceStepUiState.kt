package ru.hh.applicant.feature.resume.profile_builder.wizard.step.experience

import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel

/**
 * What the experience step shows: its cells, its save and add buttons, and whether it may be skipped.
 */
data class ExperienceStepUiState(
    val items: List<AdapterItem>,
    val saveButton: ButtonModel.Config,
    val addButton: ButtonModel.Config,
    val canSkipStep: Boolean,
)
