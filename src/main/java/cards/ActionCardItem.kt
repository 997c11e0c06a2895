package cards

import model.ActionCardAction
import ru.hh.applicant.feature.action_cards.data.model.ActionCardNetwork

/**
 * One card of the list: what it shows ([content]), what a tap does ([action]), and the server's
 * card it was made from ([extra]).
 */
data class ActionCardItem(
    val extra: ActionCardNetwork,
    val content: ActionCardContent,
    val action: ActionCardAction,
)
