/*
 * Enumerates the user actions the UI can send as a sealed hierarchy, split into button clicks,
 * list item clicks and the subscription button, so handlers can match every case exhaustively.
 */
package Sc

sealed interface InfoAction {
    sealed interface Click : InfoAction {
        data object Reload : Click

        data class Subscribe(val tariffId: String) : Click

        data object Resubscribe : Click

        data object Unsubscribe : Click

        data class Agreement(val url: String) : Click

        data class ProfitsProof(val url: String) : Click

        data class Share(val url: String) : Click

        data class FAQItem(val question: String) : Click
    }

    sealed interface ItemClick: InfoAction {
        data class ServiceItem(val service: String) : ItemClick

        /**
         * Identifies the tapped profit entry by its position.
         */
        data class ProfitsItem(val index: Int) : ItemClick
    }

    sealed interface Subscription : InfoAction {
        data object ButtonClick : Subscription
    }
}
