package model

/**
 * What tapping a card does.
 */
sealed class ActionCardAction {

    /**
     * Opens the card's link ([url] empty: the card has none and only closes).
     */
    data class Success(val url: String, val type: LinkType = LinkType.DEEPLINK) : ActionCardAction()

    /**
     * The card's requests to [vacanciesIds] failed; tapping it sends them again for [cardId].
     */
    data class Error(val vacanciesIds: List<String>, val cardId: String) : ActionCardAction()

    enum class LinkType { DEEPLINK, BROWSER }
}
