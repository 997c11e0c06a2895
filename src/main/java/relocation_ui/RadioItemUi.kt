package relocation_ui

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec

/**
 * A relocation kind as a radio card: its label and the card, whose id is the kind's title.
 */
@Immutable
data class RadioItemUi(
    val label: MTextSpec,
    val cardSpec: CheckableCardSpec<String>,
)
