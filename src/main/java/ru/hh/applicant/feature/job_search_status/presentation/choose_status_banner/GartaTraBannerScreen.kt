/*
 * A Modo screen that shows the job search status tip with a title and one button. On first
 * composition for its screen key, it stores the current time as the tip's shown date in
 * GartaTraPrefsStorage, taken from the feature facade's scope. The button asks the facade's api to
 * open the status dialog and passes the hhtm context from the params for analytics. The two tags
 * let UI tests find the banner and its button.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status_banner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.applicant.feature.job_search_status.data.prefs.GartaTraPrefsStorage

/**
 * The job search status tip: it asks the user to tell the status and opens the status dialog.
 * Its showing is remembered, so the tip waits a week before it shows again.
 */
@Parcelize
class GartaTraBannerScreen(
    private val params: GartaTraBannerParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Keyed by screenKey, so recomposition does not rewrite the date; it runs again only when
        // the screen leaves composition and comes back.
        LaunchedEffect(screenKey) {
            GartaTraFacade().scope.getInstance(GartaTraPrefsStorage::class.java).saveTipShownDate(System.currentTimeMillis())
        }
        Column(modifier.fillMaxWidth().padding(16.dp).testTag(BANNER_TAG)) {
            Text(stringResource(GartaTraStrings.BANNER_TITLE))
            TextButton(
                onClick = { GartaTraFacade().api.showGartaTraDialog(fromHhtmContext = params.hhtmContext) },
                modifier = Modifier.testTag(BUTTON_TAG),
            ) {
                Text(stringResource(GartaTraStrings.BANNER_BUTTON))
            }
        }
    }

    companion object {
        const val BANNER_TAG = "job_search_status__banner"
        const val BUTTON_TAG = "job_search_status__banner_button"
    }
}
