/*
 * Wraps the validity sheet content for previews by supplying a remembered bottom sheet state
 * through LocalBottomSheetState, and then renders the content inside that scope.
 */
package ru.hh.applicant.core.ui.skills_verification_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState

@Composable
internal fun DalleNorValidityPreviewContent() {
    CompositionLocalProvider(
        LocalBottomSheetState provides rememberBottomSheetState(),
    ) {
        DalleNorValidityBottomSheetContent()
    }
}
