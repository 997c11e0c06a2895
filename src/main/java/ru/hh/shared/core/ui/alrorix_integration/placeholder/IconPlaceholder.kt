package ru.hh.shared.core.ui.alrorix_integration.placeholder

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * A placeholder without actions: the icon of [iconSpec] in [iconColor] over [title] and [description].
 * [testTags] names the test tag of a part (the keys of [IconPlaceholderParts]) where a screen gives its own.
 */
@Composable
fun IconPlaceholder(
    iconSpec: IconSpec,
    iconColor: Color,
    title: TextRes,
    description: TextRes,
    testTags: Map<String, String>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.padding(16.dp).testTag(testTags[IconPlaceholderParts.ROOT] ?: PlaceholderTags.PLACEHOLDER),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        AlrorixIcon(src = iconSpec.iconRes, tint = iconColor, contentDescription = iconSpec.contentDescription?.asString())
        AlrorixText(MTextSpec(title, AlrorixTextTypography.TitleSemibold5), textAlign = TextAlign.Center)
        AlrorixText(
            MTextSpec(description, AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary),
            textAlign = TextAlign.Center,
        )
    }
}

/** The parts of an [IconPlaceholder] that a screen may tag. */
object IconPlaceholderParts {
    const val ROOT = "root"
}
