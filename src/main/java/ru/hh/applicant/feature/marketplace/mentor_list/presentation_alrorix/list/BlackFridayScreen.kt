/*
 * Opens a plain screen with the Black Friday title and subtitle. BlackFridayScreen is the
 * navigation target and makes a new BlackFridayFragment. That fragment's view is a ComposeView
 * holding a themed column of two texts. Nothing is loaded, and the screen has no state and no
 * actions; the strings come from the applicant services resources.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.navigation.Screen2
import strings.ApplicantServicesStrings

/**
 * The Black Friday offer that the mentor list's card opens: the discount on the experts'
 * services, which the list then shows in its prices.
 */
class BlackFridayScreen : Screen2 {
    /**
     * Each call makes a new fragment with no arguments.
     */
    override fun createFragment(): Fragment = BlackFridayFragment()
}

internal class BlackFridayFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // The theme wrapper provides the colours and typography read inside it.
                AlrorixTheme {
                    // The test tag lets UI tests find the screen; the column fills it with 16 dp
                    // around the texts.
                    Column(
                        Modifier
                            .fillMaxSize()
                            .background(AlrorixTheme.colors.background.token0)
                            .padding(16.dp)
                            .testTag("mentor_list__black_friday"),
                    ) {
                        AlrorixText(stringResource(ApplicantServicesStrings.blackFridayTitle), AlrorixTheme.typography.subtitle.medium)
                        AlrorixText(
                            stringResource(ApplicantServicesStrings.blackFridaySubtitle),
                            AlrorixTheme.typography.label.regular,
                            Modifier.padding(top = 8.dp),
                        )
                    }
                }
            }
        }
}
