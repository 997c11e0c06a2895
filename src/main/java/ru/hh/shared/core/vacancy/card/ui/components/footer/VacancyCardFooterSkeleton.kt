package ru.hh.shared.core.vacancy.card.ui.components.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonObject
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * Шиммер (анимация скелетона) для компонента "Футер карточки вакансии".
 * В файле только один метод.
 *
 * @param modifier Модификатор.
 */
@Composable
internal fun VacancyCardFooterSkeleton(modifier: Modifier = Modifier) {
    // Only the height is fixed here, at 40.dp; any width or padding has to come through modifier,
    // since none is set in this call.
    AlrorixSkeletonObject(
        modifier = modifier,
        height = 40.dp,
        borderRadius = AlrorixBaseBorderRadius.Static300
    )
}
