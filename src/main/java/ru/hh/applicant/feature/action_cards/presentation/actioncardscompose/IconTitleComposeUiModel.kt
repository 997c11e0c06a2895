/*
 * A list cell that renders an ActionCardModel through IconTitleCard and, on click, passes the
 * stored payload to the supplied callback.
 */
package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import cells.CellModel

@Immutable
class IconTitleComposeUiModel<T>(
    private val iconTitleCardSpec: ActionCardModel,
    private val cellPayload: T,
    private val onClickAction: (T) -> Unit,
) : CellModel {
    /**
     * The key comes only from the spec's hashCode, so two cells whose specs hash equally get the
     * same key, whatever their payloads.
     */
    override val key: String = "IconTitleComposeUiModel_${iconTitleCardSpec.hashCode()}"

    @Composable
    override fun Content(modifier: Modifier) {
        IconTitleCard(iconTitleCardSpec, { onClickAction.invoke(cellPayload) }, modifier)
    }
}
