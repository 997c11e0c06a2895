/*
 * Draws a loading placeholder for the vacancy card header. It stacks two skeleton text lines at
 * the top start of a column, and both lines use the TitleSemibold5 typography.
 */
package ru.hh.shared.core.vacancy.card.ui.components.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonText
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * Шиммер для компонента "Заголовок карточки вакансии".
 * В файле только один метод.
 *
 * @param modifier Модификатор.
 */
@Composable
fun VacancyCardHeaderSkeleton(modifier: Modifier = Modifier) {
    // The caller's modifier is applied only to this column. The inner lines start from a fresh
    // Modifier, so the caller's padding or size is not applied to each line separately.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // This line has no width modifier, so its width is whatever AlrorixSkeletonText uses by
        // default.
        AlrorixSkeletonText(typography = AlrorixTextTypography.TitleSemibold5)
        // fillMaxWidth(0.7f) limits this line to 70% of the column's available width, for example
        // 210 dp in a 300 dp column.
        AlrorixSkeletonText(
            modifier = Modifier.fillMaxWidth(0.7f),
            typography = AlrorixTextTypography.TitleSemibold5
        )
    }
}
