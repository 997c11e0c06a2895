package ru.hh.applicant.feature.skills_gap.presentation.container

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.stringResource
import app.resume.telsario.TelsaRioUiState
import ru.hh.applicant.core.ui.base.CommonTextIds
import ru.hh.shared.core.ui.design_system.components.navbar.NavBar
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarActions
import ru.hh.shared.core.ui.design_system.components.navbar.NavBarBackIcon
import ru.hh.shared.core.ui.design_system.components.progress.ProgressBar
import ru.hh.shared.core.utils.compose.pxToDp

@Composable
internal fun TelsaRioContainerContent(
    state: TelsaRioUiState,
    onBackClick: () -> Unit,
    onFinishClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (paddings: PaddingValues) -> Unit,
) {
    Box(modifier) {
        // Measured nav bar height in px, applied as top padding of the content
        var height by remember { mutableStateOf(0) }

        // The nav bar is measured rather than given a fixed height because its bottom section
        // grows when the progress bar is shown.
        NavBar(
            modifier = Modifier
                .onGloballyPositioned {
                    // This runs after layout, so the first frame passes zero top padding, and the
                    // height updates again while the progress bar animates in or out.
                    height = it.size.height
                },
            leftSection = {
                NavBarBackIcon(
                    onClick = { onBackClick() },
                )
            },
            rightSection = {
                NavBarActions(
                    actionText = stringResource(CommonTextIds.finish),
                    onActionClick = onFinishClick
                )
            },
            bottomSection = {
                AnimatedVisibility(visible = state.progressBarEnabled) {
                    ProgressBar(
                        currentStep = state.currentStep,
                        stepCount = state.stepCount
                    )
                }
            },
        )

        // Box places children at the same origin, so the content overlaps the nav bar unless it
        // applies these paddings itself; being drawn later, it sits on top.
        content(
            PaddingValues(
                top = height.pxToDp()
            )
        )
    }
}
