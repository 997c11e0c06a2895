package ru.hh.shared.core.ui.alrorix.component.checkable_card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardWithDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.core.styles.border.ComponentBorderStyle

/**
 * A card checked like a checkbox or a radio button: a checked card has the accent border, a wider
 * one. A tap reports the card's id and the checked value it asks for: a checkbox card toggles, a
 * radio card asks to be checked.
 */
@Composable
fun <Id> AlrorixCheckableCard(
    spec: CheckableCardSpec<Id>,
    onCheckedChange: (id: Id, checked: Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    val border = if (spec.checked) {
        CardBorderSpec(CardBorderSpec.Width.Special, CardBorderSpec.Style.Custom(ComponentBorderStyle.Accent))
    } else {
        CardBorderSpec(CardBorderSpec.Width.Default, CardBorderSpec.Style.Custom(ComponentBorderStyle.Neutral))
    }
    AlrorixCardWithDefaults(
        modifier = modifier.semantics {
            selected = spec.checked
            role = if (spec.mode == CheckableCardSpec.Mode.Checkbox) Role.Checkbox else Role.RadioButton
        },
        enabled = spec.enabled,
        backgroundStyle = ComponentBackgroundStyle.Primary,
        borderSpec = border,
        contentPaddingValues = spec.contentPadding,
        borderRadius = spec.borderRadius,
        onClick = {
            val checked = if (spec.mode == CheckableCardSpec.Mode.Checkbox) !spec.checked else true
            onCheckedChange(spec.id, checked)
        },
        content = content,
    )
}
