/*
 * Tells which side a negotiation is seen from: an applicant holds a NegotiationsState and an
 * employer a NegotiationAction. Each getter returns its side's field and null for the other side.
 */
package chat.negotiation

import ru.hh.shared.core.model.negotiation.NegotiationAction
import ru.hh.shared.core.model.negotiation.NegotiationsState

sealed class NegotiationState {
    fun getNegotiationState(): NegotiationsState? = when (this) {
        is Applicant -> state
        is Employer -> null
    }

    fun getNegotiationAction(): NegotiationAction? = when (this) {
        is Applicant -> null
        is Employer -> action
    }

    data class Applicant(val state: NegotiationsState) : NegotiationState()
    data class Employer(val action: NegotiationAction) : NegotiationState()
}
