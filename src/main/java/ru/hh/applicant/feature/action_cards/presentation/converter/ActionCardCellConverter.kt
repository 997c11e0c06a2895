/*
 * Turns one action card item into a Compose cell model by switching on the kind of content it
 * holds. Every kind except the pie chart first asks iconsConverter for an ActionCardIconSpec, then
 * copies its icon resource, icon style and background color into the card model, and the link
 * kinds also copy its link style and enabled flag. Each result also carries an
 * ActionCardCellPayload wrapping the original item and the card click callback taken from the
 * listener model.
 */
package ru.hh.applicant.feature.action_cards.presentation.converter

import cards.ActionCardCellPayload
import cards.ActionCardContent
import cards.ActionCardItem
import cells.CellModel
import javax.inject.Inject
import ru.hh.applicant.feature.action_cards.presentation.ClickListenerModel
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.ActionCardModel
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.IconTitleComposeUiModel
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.IconTitleLinkCardSpec
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.IconTitleLinkComposeUiModel
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.PieChartCardSpec
import ru.hh.applicant.feature.action_cards.presentation.actioncardscompose.PieChartTitleComposeUiModel

class ActionCardCellConverter @Inject constructor(
    private val iconResConverter: ActionCardIconResConverter,
    private val iconsConverter: ActionCardIconsConverter,
) {

    fun toComposeUiModel(
        item: ActionCardItem,
        listenerModel: ClickListenerModel
    ): CellModel {
        // A when used as an expression with no else must cover every subtype, so a new
        // ActionCardContent kind will not compile until it gets a branch here.
        return when(val content = item.content) {
            is ActionCardContent.Icon -> {
                // Plain Icon content builds exactly the same model as IconTitle below; the spec's
                // link style and link enabled flag are not used for either.
                val spec = iconsConverter.createIconSpec(content.icon)
                // IconTitleComposeUiModel takes the payload before the click callback, while
                // IconTitleLinkComposeUiModel takes the callback first; keep each constructor's
                // order when editing.
                IconTitleComposeUiModel(
                    ActionCardModel(
                        iconRes = spec.cellIconRes,
                        iconStyleColors = spec.iconStyle,
                        title = content.title,
                        iconBackgroundColor = spec.iconBackgroundColor,
                    ),
                    ActionCardCellPayload(item),
                    listenerModel.onCardClicked
                )
            }
            is ActionCardContent.IconTitle -> {
                val spec = iconsConverter.createIconSpec(content.icon)
                IconTitleComposeUiModel(
                    ActionCardModel(
                        iconRes = spec.cellIconRes,
                        iconStyleColors = spec.iconStyle,
                        title = content.title,
                        iconBackgroundColor = spec.iconBackgroundColor,
                    ),
                    ActionCardCellPayload(item),
                    listenerModel.onCardClicked
                )
            }
            is ActionCardContent.IconTitleLink -> {
                // IconTitleLink and IconTitleLinkAlt map identically, so a change to one branch
                // usually needs the same change in the other.
                val spec = iconsConverter.createIconSpec(content.icon)
                IconTitleLinkComposeUiModel(
                    IconTitleLinkCardSpec(
                        iconBackgroundColor = spec.iconBackgroundColor,
                        iconRes = spec.cellIconRes,
                        iconStyleColors = spec.iconStyle,
                        title = content.title,
                        linkText = content.linkText,
                        linkStyle = spec.linkStyle,
                        linkIsEnabled = spec.linkEnabled,
                    ),
                    listenerModel.onCardClicked,
                    ActionCardCellPayload(item)
                )
            }
            is ActionCardContent.PieChart -> {
                // A pie chart makes no icon lookup, so the theme is not read for this kind, and
                // the chart data, title and subtitle pass through unchanged.
                PieChartTitleComposeUiModel(
                    PieChartCardSpec(content.chartData, content.title, content.subtitle),
                    ActionCardCellPayload(item),
                    listenerModel.onCardClicked
                )
            }
            is ActionCardContent.IconTitleLinkAlt -> {
                val spec = iconsConverter.createIconSpec(content.icon)
                IconTitleLinkComposeUiModel(
                    IconTitleLinkCardSpec(
                        iconBackgroundColor = spec.iconBackgroundColor,
                        iconRes = spec.cellIconRes,
                        iconStyleColors = spec.iconStyle,
                        title = content.title,
                        linkText = content.linkText,
                        linkStyle = spec.linkStyle,
                        linkIsEnabled = spec.linkEnabled,
                    ),
                    listenerModel.onCardClicked,
                    ActionCardCellPayload(item)
                )
            }
        }
    }
}
