package command

import com.github.terrakok.modo.ReducerAction
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.state.NegotiationResultNavState

/**
 * Puts the banners found for the result sheet in place of the ones it shows.
 */
class NegotiationResultNavCommand(
    private val state: NegotiationResultNavState,
) : ReducerAction<NegotiationResultNavState> {
    override fun reduce(oldState: NegotiationResultNavState): NegotiationResultNavState = state
}
