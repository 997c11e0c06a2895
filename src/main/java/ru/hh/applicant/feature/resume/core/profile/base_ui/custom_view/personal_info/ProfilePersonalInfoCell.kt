/*
 * Wraps a personal-info UI model and its click and shown callbacks as a cell that draws itself
 * into a Compose view. The same model feeds both the diffing strategy and the composable content.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.personal_info

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import cellsdelegates.CellDescriptor
import cellsframework.CellDiffingStrategy
import gartanex.GartaNex
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme

class ProfilePersonalInfoCell(
    private val onClick: () -> Unit,
    private val onShown: () -> Unit,
    private val profilePersonalInfoCellUiModel: ProfilePersonalInfoUiModel,
    private val modifier: Modifier = Modifier
) : GartaNex() {

    /**
     * Hands both the model's id and the whole model to CellDescriptor.
     */
    override val diffingStrategy: CellDiffingStrategy by CellDescriptor(
        profilePersonalInfoCellUiModel.id,
        profilePersonalInfoCellUiModel
    )

    override fun renderContent(view: ComposeView) {
        // Each call replaces whatever composition the view held before.
        view.setContent {
            // The cell composable is wrapped in HHTheme so it reads the design-system theme
            // values.
            HHTheme {
                ProfilePersonalInfoComposeCell(
                    profilePersonalInfoCellUiModel,
                    onClick,
                    onShown,
                    modifier
                )
            }
        }
    }
}
