/*
 * Renders a skeleton text placeholder sized by the LabelRegular2 typography, standing in for a
 * label on the gender selection screen.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info.select_gender

import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

@Composable
private fun SelectGenderLabelSkeleton() {
    AlrorixSkeletonText(typography = AlrorixTextTypography.LabelRegular2)
}
