/*
 * A list cell wrapping an IconTitleLinkCardSpec. Content binds the payload into a no-argument
 * click lambda for IconTitleLinkCard. The constructor takes the callback before the payload, the
 * reverse of IconTitleComposeUiModel.
 */
package ru.hh.applicant.feature.action_cards.presentation.actioncardscompose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Modifier
import cells.CellModel

@Immutable
class IconTitleLinkComposeUiModel<T>(
    private val iconTitleLinkCardSpec: IconTitleLinkCardSpec,
    private val onClickAction: (T) -> Unit,
    private val cellPayload: T
) : CellModel {
    /**
     * The key depends only on the spec's hashCode, so the payload does not affect it.
     */
    override val key: String = "IconTitleLinkComposeUiModel_${iconTitleLinkCardSpec.hashCode()}"

    @Composable
    override fun Content(modifier: Modifier) {
        IconTitleLinkCard(
            model = iconTitleLinkCardSpec,
            onClickAction = { onClickAction.invoke(cellPayload) },
            modifier = modifier
        )
    }
}
