package ru.hh.shared.core.vacancy.card.ui.components.informers.base

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.extensions.toCornerShape
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * Объединяющий компонент для информеров статуса вакансии.
 * Отображает иконку, текст и фон с переданными параметрами.
 *
 * @param labelResId ID строкового ресурса с текстом
 * @param labelColor цвет текста
 * @param backgroundColor цвет фона
 * @param iconTint цвет иконки
 * @param modifier модификатор компонента
 * @param iconRes ID иконки (по умолчанию иконка из темы)
 * @param contentAlignment выравнивание контента (по умолчанию Start)
 */
@Composable
fun VacancyStatusInformer(
    @StringRes labelResId: Int,
    labelColor: Color,
    backgroundColor: Color,
    iconTint: Color,
    modifier: Modifier = Modifier,
    iconRes: Int = AlrorixTheme.icons.getDefaultRes(),
    contentAlignment: Alignment.Horizontal = Alignment.Start,
) {
    // Background comes before padding, so the fill and rounded corners also cover the 12dp by 14dp
    // inset. Swapping the two would paint only behind the content. The 8dp gap separates icon and
    // text. contentAlignment moves the pair only when the modifier makes the row wider than its
    // content.
    Row(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = AlrorixBaseBorderRadius.Static300.toCornerShape(),
            )
            .padding(
                horizontal = 12.dp,
                vertical = 14.dp,
            ),
        horizontalArrangement = Arrangement.spacedBy(
            space = 8.dp,
            alignment = contentAlignment,
        ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AlrorixIcon(
            src = IconRes(iconRes),
            tint = iconTint,
        )
        // Every informer built on this component gets this same test tag, whatever its label, so
        // tests find the status text by this tag alone.
        AlrorixText(
            text = TextRes.fromRes(labelResId),
            immediateTypography = AlrorixTheme.typography.medium.toTextStyle(),
            color = { labelColor },
            modifier = Modifier.testTag("vacancy_card__negotiation_status")
        )
    }
}
