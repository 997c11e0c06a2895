package cardstyle

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.card.CardBorderSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardDefaults
import ru.hh.shared.core.ui.alrorix.component.card.CardShadowSpec
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle

/**
 * How a card looks, apart from its paddings and corners: its background, shadow and border.
 */
@Immutable
class CardStyle(
    val backgroundStyle: ComponentBackgroundStyle,
    val shadowSpec: CardShadowSpec,
    val borderSpec: CardBorderSpec?,
) {

    companion object {

        /**
         * The plain card: the primary background with the default border and no shadow.
         */
        fun defaultStyle(): CardStyle = CardStyle(
            backgroundStyle = ComponentBackgroundStyle.Primary,
            shadowSpec = CardShadowSpec.No,
            borderSpec = CardDefaults.defaultBorderSpec,
        )
    }
}
