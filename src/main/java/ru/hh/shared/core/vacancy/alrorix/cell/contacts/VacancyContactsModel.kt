/*
 * Renders the contacts block: a title in the title typography with a secondary-style button 12dp
 * under it. The button's label comes from a string resource, not from the model. A tap on the
 * button is handed straight to onShowContactsClick, and the model keeps no state of its own.
 */
package ru.hh.shared.core.vacancy.alrorix.cell.contacts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import cells.CellModel
import res.HeaderStringIds
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/** The vacancy's contacts block: its title and the button that shows the employer's contacts. */
@Immutable
data class VacancyContactsModel(
    private val title: String,
    private val onShowContactsClick: () -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        // Only the column gets the caller's modifier and the 16dp side and 24dp top padding. The
        // title and button inside it get none.
        Column(modifier = modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp)) {
            AlrorixText(spec = MTextSpec(title, AlrorixTextTypography.TitleSemibold5))
            // The button has no icon, and its plain Modifier carries only the 12dp gap from the
            // title.
            AlrorixButton(
                spec = ButtonSpec(
                    state = ButtonSpec.State(label = TextRes.fromRes(HeaderStringIds.showContactsButton), icon = null),
                    mode = ButtonSpec.Mode.Secondary,
                ),
                onClick = onShowContactsClick,
                modifier = Modifier.padding(top = 12.dp),
            )
        }
    }

    override val key: String
        get() = "VacancyContacts"
}
