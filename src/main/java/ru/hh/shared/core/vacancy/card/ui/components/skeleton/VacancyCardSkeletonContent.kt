/*
 * Builds the placeholder shown while a vacancy card loads by stacking the header, employer and
 * footer skeletons in one column. The header and employer skeletons share an inner column padded
 * by 12dp with 16dp gaps. The footer sits outside that padding, 12dp below.
 */
package ru.hh.shared.core.vacancy.card.ui.components.skeleton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.vacancy.card.ui.components.employer.VacancyCardEmployerDataSkeleton
import ru.hh.shared.core.vacancy.card.ui.components.footer.VacancyCardFooterSkeleton
import ru.hh.shared.core.vacancy.card.ui.components.header.VacancyCardHeaderSkeleton

/**
 * Контент скелетона карточки вакансии.
 * Включает в себя шапку, работодателя и подвал с соответствующими скелетонами.
 * Содержит общие паддинги и вертикальное выравнивание.
 */
@Composable
fun VacancyCardSkeletonContent() {
    // The outer column adds no padding, so the footer gets none of the inner column's 12dp.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            modifier = Modifier.padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Declaration order sets vertical order: the header draws above the employer data.
            VacancyCardHeaderSkeleton()
            VacancyCardEmployerDataSkeleton()
        }
        VacancyCardFooterSkeleton()
    }
}
