package ru.hh.shared.core.vacancy.card.ui.components.employer

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The placeholder of a vacancy card's employer line, shown while the card loads.
 */
@Composable
fun VacancyCardEmployerDataSkeleton(modifier: Modifier = Modifier) {
    AlrorixSkeletonText(
        typography = AlrorixTextTypography.LabelRegular2,
        modifier = modifier.fillMaxWidth(0.5f),
    )
}
