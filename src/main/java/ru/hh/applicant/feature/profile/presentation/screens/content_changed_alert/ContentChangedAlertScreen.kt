/*
 * Compose content of the unsaved changes alert. It takes EditPersonalInfoFeature from the DI scope
 * of the composition and shows the alert when it enters. Each button pops this screen off the
 * stack and then sends the feature a wish.
 */
package ru.hh.applicant.feature.profile.presentation.screens.content_changed_alert

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.applicant.feature.profile.presentation.ContentChangedAlert
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1

/**
 * The profile's unsaved changes alert as a screen of the personal info sheet's stack: saving sends
 * the changes and goes back to the sheet's fields; not saving drops them, and the sheet closes.
 */
@Parcelize
class ContentChangedAlertScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        // remember keyed on the scope keeps a single lookup across recompositions and redoes it
        // only if the scope changes.
        val feature = remember(scope) { scope.getInstance(EditPersonalInfoFeature::class.java) }
        val navigation = LocalStackNavigation.current
        val alertState = rememberAlertStateV1()
        // Keyed on alertState, show runs once when the state is first remembered, not on each
        // recomposition.
        LaunchedEffect(alertState) { alertState.show() }
        // The fixed 320 dp height gives the alert its room inside the sheet.
        Box(modifier = modifier.fillMaxWidth().height(320.dp)) {
            // Both handlers go back first and then send the wish, Save for the primary button and
            // DiscardChanges for the secondary.
            ContentChangedAlert(
                onPrimaryButtonClick = {
                    navigation.back()
                    feature.accept(EditPersonalInfoFeature.Wish.Save)
                },
                onSecondaryButtonClick = {
                    navigation.back()
                    feature.accept(EditPersonalInfoFeature.Wish.DiscardChanges)
                },
                state = alertState,
            )
        }
    }
}
