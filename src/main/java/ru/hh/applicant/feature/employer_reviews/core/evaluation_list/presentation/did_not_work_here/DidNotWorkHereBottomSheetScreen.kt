/*
 * Shows the sheet behind a card's "did not work here" link as a Modo screen. The screen is
 * parcelable with its params and a generated key. On composition it takes the DI scope from
 * LocalDiScope and turns the params into a UI state once per params value. It then lays out the
 * logo above the title, centred in a padded, full-width column.
 */
package ru.hh.applicant.feature.employer_reviews.core.evaluation_list.presentation.did_not_work_here

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.AlrorixVerticalSpacer
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.employer_logo.compose.EmployerAlrorixLogo

/**
 * The sheet opened from an employer card's "did not work here" link: the employer's logo, the
 * question naming the employer, and the position the card offered to rate.
 */
@Parcelize
class DidNotWorkHereBottomSheetScreen(
    private val params: DidNotWorkHereParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        // Keying remember on params keeps the converter lookup and the conversion from repeating
        // on every recomposition. A different params value converts again.
        val uiState = remember(params) {
            scope.getInstance(DidNotWorkHereUiStateConverter::class.java).toUiState(params)
        }
        Column(
            modifier = modifier.fillMaxWidth().padding(16.dp).testTag(SHEET_TAG),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The empty placeholder and error slots leave the 48 dp box blank while the logo loads
            // or when loading fails.
            EmployerAlrorixLogo(
                url = uiState.logoUrl,
                modifier = Modifier.size(LOGO_SIZE.dp),
                placeholder = {},
                error = {},
            )
            AlrorixVerticalSpacer(size = AlrorixBaseSpacings.Space4X)
            AlrorixTitle(spec = uiState.titleSpec)
        }
    }

    companion object {
        /**
         * This tag is set on the sheet's column. It is public, so code outside the class can find
         * the sheet by it.
         */
        const val SHEET_TAG = "did_not_work_here_sheet"
        private const val LOGO_SIZE = 48
    }
}
