/*
 * Models the kinds of content an action card can carry; being sealed, a when over the kinds can be
 * exhaustive.
 */
package cards

import ru.hh.applicant.feature.action_cards.domain.model.ActionCardIcon

/**
 * What a card shows; each kind has its own cell.
 */
sealed class ActionCardContent {

    /**
     * Every kind has a title, so callers read it without matching on the kind.
     */
    abstract val title: String

    data class Icon(val icon: ActionCardIcon, override val title: String) : ActionCardContent()

    data class IconTitle(val icon: ActionCardIcon, override val title: String) : ActionCardContent()

    data class IconTitleLink(val icon: ActionCardIcon, override val title: String, val linkText: String) : ActionCardContent()

    data class IconTitleLinkAlt(val icon: ActionCardIcon, override val title: String, val linkText: String) : ActionCardContent()

    /**
     * The one kind without an icon; its chart comes from ChartData, for example completed 2 of
     * total 5.
     */
    data class PieChart(val chartData: ChartData, override val title: String, val subtitle: String) : ActionCardContent()

    /**
     * [completed] steps of [total].
     */
    data class ChartData(val completed: Int, val total: Int)
}
