package ru.hh.shared.core.vacancy.alrorix.cell.description

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.working.conditions.VacancyDescription
import cells.CellModel
import ru.hh.shared.core.vacancy.view.info.VacancyDescriptionView

/**
 * The vacancy's description cell: the description (or the employer's branded page) in the description's web view; a
 * link tapped in it goes to [onLinkClick] with its full address.
 */
@Immutable
data class VacancyDescriptionModel(
    private val description: VacancyDescription,
    private val onLinkClick: (String) -> Unit,
) : CellModel {
    @Composable
    override fun Content(modifier: Modifier) {
        AndroidView(
            factory = { context -> VacancyDescriptionView(context) },
            modifier = modifier.fillMaxWidth().padding(top = 16.dp).testTag(TAG),
            update = { view ->
                view.onWebOpenListener = onLinkClick
                view.setData(description)
            },
        )
    }

    override val key: String
        get() = "VacancyDescription"

    companion object {
        const val TAG = "vacancy_description"
    }
}
