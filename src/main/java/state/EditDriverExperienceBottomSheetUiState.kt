package state

import ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience.model.DriverExperienceItem
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.SelectSpec

/**
 * What the driving experience sheet shows: its select (the vehicle, then the licence categories,
 * and the save button), and whether a save is under way.
 */
data class EditDriverExperienceBottomSheetUiState(
    val selectSpec: SelectSpec.Data<DriverExperienceItem>,
    val isPending: Boolean,
)
