package ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.github.terrakok.modo.ContainerScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.ReducerAction
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.state.NegotiationResultNavState

/**
 * The sheet shown after a response: it holds the banners of its navigation state, which a
 * [ReducerAction] of the state sets, and shows each of them.
 */
@Parcelize
class NegotiationResultScreen(
    val params: NegotiationResultBottomSheetParams,
    private val navModel: NavModel<NegotiationResultNavState, ReducerAction<NegotiationResultNavState>>,
) : ContainerScreen<NegotiationResultNavState, ReducerAction<NegotiationResultNavState>>(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        Column(modifier.fillMaxWidth().testTag(SHEET_TAG)) {
            navigationState.getChildScreens().forEach { banner -> banner.Content(Modifier.fillMaxWidth()) }
        }
    }

    companion object {
        const val SHEET_TAG = "negotiation_result__sheet"
    }
}
