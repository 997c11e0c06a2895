/*
 * Models the screen as one of four sealed states: loading, unavailable, an error carrying a
 * placeholder state, or loaded data. Data holds the tariff id, the availability and subscription
 * flags, the ordered entries to show, an optional button state and optional agreement, profits
 * proof and share urls. Each entry builds its id from a type prefix plus, where it has one, its
 * spec id. Every type is annotated @Immutable, so Compose may skip recomposition when it receives
 * an equal instance.
 */
package Sc

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.faq.FAQItemSpec
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.profit.ProfitItemSpec
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.service.ServiceItemSpec
import ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.item.subscription.SubscriptionItemSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

@Immutable
internal sealed interface ScreenState {
    @Immutable
    data object Loading : ScreenState

    @Immutable
    data object Unavailable : ScreenState

    @Immutable
    data class Error(val error: PlaceholderState) : ScreenState

    @Immutable
    data class Data(
        val tariffId: String,
        val isAvailable: Boolean,
        val content: List<ContentItem>,
        val subscribe: ButtonSpec.State?,
        val agreementUrl: String?,
        val profitsProofUrl: String?,
        val shareUrl: String?,
        val hasSubscription: Boolean,
    ) : ScreenState {
        // Entries of the content list; id is the item's list key
        @Immutable
        interface ContentItem {
            val id: String

            @Immutable
            data object Header : ContentItem {
                override val id: String = "Header"
            }

            @Immutable
            data class Subscription(val spec: SubscriptionItemSpec) : ContentItem {
                /**
                 * The prefix keeps keys of different kinds apart: spec id "1" gives
                 * "Subscription_1" here and "Service_1" for a service.
                 */
                override val id: String = "Subscription_${spec.id}"
            }

            @Immutable
            data class Service(val spec: ServiceItemSpec) : ContentItem {
                override val id: String = "Service_${spec.id}"
            }

            @Immutable
            data class Profits(val items: List<ProfitItemSpec>) : ContentItem {
                /**
                 * Fixed key, like Header and Footnote, so a second Profits entry in the same list
                 * would repeat the key.
                 */
                override val id: String = "Profits"
            }

            /**
             * Sealed so the FAQ title and question entries can be matched exhaustively as one
             * group.
             */
            @Immutable
            sealed interface FaqItem : ContentItem {
                @Immutable
                data class Content(val spec: FAQItemSpec) : FaqItem {
                    override val id: String = "FAQ_${spec.id}"
                }

                @Immutable
                data object Title : FaqItem {
                    override val id: String = "FAQ_title"
                }
            }

            @Immutable
            data object Footnote : ContentItem {
                override val id: String = "Footnote"
            }
        }
    }
}
