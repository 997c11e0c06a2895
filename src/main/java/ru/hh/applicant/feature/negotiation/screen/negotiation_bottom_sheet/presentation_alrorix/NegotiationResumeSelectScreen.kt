/*
 * Draws a heading and one clickable row per resume, pairing ids with titles by position. A tap
 * publishes the row's id through the ChangeResumeForResponsePublisher of the negotiation facade's
 * scope, which the response sheet subscribes to. It then hides the sheet showing this screen,
 * using the bottom sheet state read during composition.
 */
package ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.presentation_alrorix

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.feature.negotiation.screen.facade.NegotiationScreenFacade
import ru.hh.applicant.feature.negotiation.screen.negotiation_bottom_sheet.model.ChangeResumeForResponsePublisher
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState

/**
 * The applicant's resumes ([resumeIds] with their [titles]) to pick the response's from: a tap hands the
 * resume to the response sheet ([ChangeResumeForResponsePublisher]) and closes this one.
 */
@Parcelize
class NegotiationResumeSelectScreen(
    private val resumeIds: List<String>,
    private val titles: List<String>,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Read during composition, because the click handler cannot read a composition local.
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        Column(modifier = modifier.fillMaxWidth().padding(vertical = 16.dp)) {
            Text(
                stringResource(R.string.negotiation_bottom_sheet_select_resume),
                style = MaterialTheme.typography.h6,
                modifier = Modifier.padding(16.dp),
            )
            // zip pairs the lists by position and stops at the shorter one, so both must be in the
            // same order; the response sheet builds them from one list.
            resumeIds.zip(titles).forEach { (id, title) ->
                Text(
                    title,
                    modifier = Modifier.fillMaxWidth()
                        .clickable {
                            // The response sheet's subscription receives the id and makes it the
                            // picked resume.
                            NegotiationScreenFacade().scope.getInstance(ChangeResumeForResponsePublisher::class.java).publish(id)
                            coroutineScope.launch { bottomSheetState.hide() }
                        }
                        .padding(16.dp)
                        .testTag("negotiation_resume_$id"),
                )
            }
        }
    }
}
