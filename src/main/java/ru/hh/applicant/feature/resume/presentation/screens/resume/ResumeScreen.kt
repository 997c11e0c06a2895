/*
 * Shows the resume screen as a Modo navigation screen. It opens a child Toothpick scope under the
 * parent DI scope, gets ResumeViewModel from that scope, and ties the view model's attach, detach
 * and finish calls to the screen's lifecycle and removal. The collected view-model state feeds the
 * grid sections, and their clicks call back into view-model methods. The navigation bar's
 * visibility flag follows whether the grid can scroll backward. A snackbar host fed from the
 * shared env covers the content.
 */
package ru.hh.applicant.feature.resume.presentation.screens.resume

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import app.resume.env.ResumeStringIds
import app.resume.env.rememberResumeCommonEnv
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.presentation.compose.allTime
import ru.hh.applicant.feature.resume.presentation.compose.header
import ru.hh.applicant.feature.resume.presentation.compose.resumeRenewal
import ru.hh.applicant.feature.resume.presentation.compose.resumeStatistics
import ru.hh.applicant.feature.resume.presentation.compose.resumeVisibility
import ru.hh.applicant.feature.resume.presentation.model.ResumeRightNavigationBarIconId
import ru.hh.firebase_performance_metrics.ui_render.TrackRenderMetrics
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberNavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixAdaptiveGrid
import ru.hh.shared.core.ui.alrorix_integration.swipe_refresh.SwipeToRefresh
import toothpick.ktp.binding.module

/**
 * Parcelize lets the navigation stack save and restore the screen with its screenKey;
 * generateScreenKey gives each new instance a fresh key unless one is passed in.
 */
@Parcelize
internal class ResumeScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {
    @Composable
    override fun Content(modifier: Modifier) {
        TrackRenderMetrics("ResumeScreen")

        val parentScope = LocalDiScope.current
        // The screen scope is derived from the parent scope with an empty module, so it adds no
        // bindings of its own; remembering it keeps the same scope across recompositions.
        val screenScope = rememberScreenScope(parentScope) { module {} }
        // Keyed on screenScope, so the wrapper is rebuilt only when the scope itself changes.
        val provideScopeContentScope = remember(screenScope) { ProvideScopeContentScope(screenScope) }
        // Code inside this block that reads LocalDiScope gets screenScope, not the parent. That is
        // why LocalDiScope is read again below instead of reusing parentScope.
        CompositionLocalProvider(LocalDiScope provides screenScope) {
            with(provideScopeContentScope) {
                val env = rememberResumeCommonEnv()

                val toothpickScope = LocalDiScope.current
                // Because remember has no key, the view model is resolved once when this enters
                // composition and reused on every recomposition.
                val viewModel = remember { toothpickScope.getInstance(ResumeViewModel::class.java) }

                // ON_START calls onAttach and ON_STOP calls onDetach, so the view model can be
                // attached and detached many times while the screen stays on the stack. Every
                // other lifecycle event is ignored.
                LifecycleScreenEffect {
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> viewModel.onAttach()
                            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                            else -> Unit
                        }
                    }
                }
                // onHostFinish runs when the screen is removed from navigation, not on stop. The
                // "viewModel" tag identifies this removal callback.
                OnScreenRemoved(tag = "viewModel") {
                    viewModel.onHostFinish()
                }

                // getUiStateOrInitial supplies the first value, so state is readable before the
                // view model emits anything.
                val state by collectViewState(viewModel, viewModel.getUiStateOrInitial())

                // derivedStateOf only reports a change when canScrollBackward flips. Scrolling
                // deeper into the list leaves it true and does not recompose the bar. For example,
                // at the first item with offset 0 it is false, and after a one-pixel scroll it
                // becomes true.
                val showDivider by remember {
                    derivedStateOf(env.lazyGridState::canScrollBackward)
                }

                Column(
                    modifier = modifier
                        .fillMaxSize()
                        .statusBarsPadding(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Both right icons use the Neutral style and Secondary mode. A tap passes the
                    // icon's id to onRightNavigationBarIconClick, which is how SHARE is told apart
                    // from MORE.
                    AlrorixNavigationBar(
                        spec = rememberStaticNavigationBarSpec(
                            title = TextRes.fromRes(ResumeStringIds.resumeScreenTitle),
                            size = NavigationBarTitleSize.Standard,
                            leftSpec = rememberNavigationBarLeftSpec(),
                            rightSpec = NavigationBarRightSpec(
                                icons = listOf(
                                    NavigationBarRightIconSpec(
                                        id = ResumeRightNavigationBarIconId.SHARE.id,
                                        actionSpec = ActionSpec(
                                            src = AlrorixTheme.icons.iconShare,
                                            style = ActionSpec.Style.Neutral,
                                            mode = ActionSpec.Mode.Secondary
                                        ),
                                    ),
                                    NavigationBarRightIconSpec(
                                        id = ResumeRightNavigationBarIconId.MORE.id,
                                        actionSpec = ActionSpec(
                                            src = AlrorixTheme.icons.iconMore,
                                            style = ActionSpec.Style.Neutral,
                                            mode = ActionSpec.Mode.Secondary
                                        ),
                                    )
                                ),
                                onIconClick = viewModel::onRightNavigationBarIconClick,
                            ),
                            isVisible = showDivider,
                        ),
                    )
                    SwipeToRefresh(
                        refreshing = false,
                        onRefresh = {},
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The grid uses the same env.lazyGridState that showDivider watches, so
                        // scrolling it drives the navigation bar. Padding is 16dp on each side and
                        // 24dp at the bottom.
                        AlrorixAdaptiveGrid(
                            state = env.lazyGridState,
                            contentPadding = PaddingValues(start = 16.dp, end = 16.dp, bottom = 24.dp),
                            modifier = Modifier.fillMaxSize(),
                            itemsCount = 0,
                            isLoading = false,
                            content = {
                                header(uiState = state.headerUiState)
                                resumeStatistics(state.statisticsUiModel, PaddingValues(top = 24.dp))
                                allTime(uiState = state.allTimeViewsUiState) {
                                    // state is a delegated local, so this lambda reads resumeId
                                    // from the current state when the click happens, not from the
                                    // value captured at composition.
                                    viewModel.openResumeDetails(state.resumeId)
                                }
                                resumeVisibility(
                                    uiState = state.resumeVisibilityUiState,
                                    onClick = viewModel::onEditResumeVisibility
                                )
                                resumeRenewal(
                                    uiState = state.resumeRenewalUiState,
                                    onClick = viewModel::onRenewalButtonClick
                                )
                            }
                        )
                    }
                }
                // Uses env.snackbarHostState from the same env that supplies the grid state.
                // Messages posted through that host state show here, sized to fill the screen.
                SnackbarHost(
                    hostState = env.snackbarHostState,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }
}
