/*
 * Lays out a bottom sheet body from up to three children (an optional navigation bar, the main
 * content and an optional floating container), tagging each with a layout id so a shared measure
 * policy can find and place it. The two wrappers put a LazyColumn or a scrolling Column into the
 * content slot. They derive the floating container's divider from the scroll state of that same
 * list. rememberDividerVisibilityProvider turns the spec's divider mode into a lambda that is
 * evaluated when called, so a dynamic divider can follow scrolling.
 */
package ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.BottomSheetFloatingLayoutMeasurePolicy
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.internal.LocalBottomSheetImeVisible
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetFullScreen
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalIsBottomSheetVersion2
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.utils.compose.composedIf

/**
 * Emits the children in a fixed order and lets BottomSheetFloatingLayoutMeasurePolicy size and
 * place them, using the full-screen, IME-visibility and sheet-version values read from composition
 * locals.
 */
@Composable
fun BottomSheetFloatingContainerLayout(
    showDivider: () -> Boolean,
    content: @Composable () -> Unit,
    navigationBarSpec: NavigationBarSpec? = null,
    floatingContainerContent: (@Composable () -> Unit)? = null,
    spec: BottomSheetFloatingContainerSpec = BottomSheetFloatingContainerSpec()
) {
    // When true, the content box is stretched to the maximum height. Otherwise it wraps its
    // content.
    val isFullScreen = LocalBottomSheetFullScreen.current
    // Built anew on each recomposition from the current IME visibility, spec and version flag, so
    // a change in any of them reaches measurement.
    val policy = BottomSheetFloatingLayoutMeasurePolicy(
        imeVisible = LocalBottomSheetImeVisible.current,
        spec = spec,
        isBottomSheetVersion2 = LocalIsBottomSheetVersion2.current
    )
    // The layoutId strings below are how the measure policy tells the children apart, so they must
    // match the ids it looks up. Optional children whose argument is null are not emitted at all.
    Layout(
        content = {
            if (navigationBarSpec != null) {
                AlrorixNavigationBar(
                    spec = navigationBarSpec,
                    modifier = Modifier.layoutId("NavigationBarBottomSheetId")
                )
            }
            Box(
                modifier = Modifier
                    .composedIf(isFullScreen) { fillMaxHeight() }
                    .layoutId("ContentBottomSheetId"),
                contentAlignment = Alignment.TopStart
            ) {
                // Wrapping content in a Box gives the policy a single measurable carrying the id
                // and height modifier, whatever content emits.
                content()
            }
            if (floatingContainerContent != null) {
                // showDivider is passed on as a lambda rather than a Boolean, so the scroll state
                // is read only where the container calls it.
                BottomSheetFloatingContainer(
                    modifier = Modifier.layoutId("FloatingContainerBottomSheetId"),
                    showDivider = showDivider,
                    spec = spec,
                    content = floatingContainerContent
                )
            }
        },
        measurePolicy = policy
    )
}

/**
 * Use [BottomSheetLazyListState] for lazy-content, and logic for showing divider of floating container.
 * @param content: [LazyListScope.() -> Unit] - content of lazy list
 * @param modifier: [Modifier] - modifier of lazy list
 * @param navigationBarSpec if set, a NavigationBar is shown
 * @param floatingContainerContent content of floating container
 * @param spec -- spec of the [BottomSheetFloatingContainer].
 */
@Composable
fun LazyBottomSheetFloatingContainerLayout(
    content: LazyListScope.() -> Unit,
    modifier: Modifier = Modifier,
    navigationBarSpec: NavigationBarSpec? = null,
    floatingContainerContent: (@Composable () -> Unit)? = null,
    spec: BottomSheetFloatingContainerSpec = BottomSheetFloatingContainerSpec(),
    state: BottomSheetLazyListState = BottomSheetLazyListStateFactory.create()
) {
    // The same lazyListState drives both the LazyColumn and the divider provider, so the divider
    // reflects scrolling of exactly this list.
    BottomSheetFloatingContainerLayout(
        showDivider = rememberDividerVisibilityProvider(
            scrollableState = state.lazyListState,
            dividerVisibility = spec.dividerVisibility
        ),
        content = {
            LazyColumn(
                modifier = modifier,
                state = state.lazyListState,
                contentPadding = state.contentPadding,
                reverseLayout = state.reverseLayout,
                verticalArrangement = state.verticalArrangement,
                horizontalAlignment = state.horizontalAlignment,
                flingBehavior = state.flingBehavior,
                userScrollEnabled = state.userScrollEnabled,
                content = content
            )
        },
        navigationBarSpec = navigationBarSpec,
        floatingContainerContent = floatingContainerContent,
        spec = spec
    )
}

/**
 * Scrollable-column variant of the lazy wrapper. The caller's modifier gets verticalScroll bound
 * to state.scrollState, the same state that drives the divider.
 */
@Composable
fun ColumnBottomSheetFloatingContainerLayout(
    content: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
    navigationBarSpec: NavigationBarSpec? = null,
    floatingContainerContent: (@Composable () -> Unit)? = null,
    spec: BottomSheetFloatingContainerSpec = BottomSheetFloatingContainerSpec(),
    state: BottomSheetFloatingContainerState = BottomSheetFloatingContainerStateFactory.create()
) {
    BottomSheetFloatingContainerLayout(
        showDivider = rememberDividerVisibilityProvider(
            scrollableState = state.scrollState,
            dividerVisibility = spec.dividerVisibility
        ),
        content = {
            Column(
                modifier = modifier.verticalScroll(state.scrollState),
                verticalArrangement = state.verticalArrangement,
                horizontalAlignment = state.horizontalAlignment,
                content = content,
            )
        },
        navigationBarSpec = navigationBarSpec,
        floatingContainerContent = floatingContainerContent,
        spec = spec
    )
}

/**
 * Example for Dynamic: with more items below the viewport, canScrollForward is true and the
 * divider shows. Once scrolled to the end it is false and the divider hides. Always and Never
 * return constant lambdas regardless of scrolling.
 */
@Composable
fun rememberDividerVisibilityProvider(
    scrollableState: ScrollableState,
    dividerVisibility: BottomSheetFloatingContainerSpec.DividerVisibility
): () -> Boolean {
    // Keyed on dividerVisibility and scrollableState. A change in either rebuilds the lambda.
    return remember(dividerVisibility, scrollableState) {
        when (dividerVisibility) {
            BottomSheetFloatingContainerSpec.DividerVisibility.Always -> { { true } }
            BottomSheetFloatingContainerSpec.DividerVisibility.Never -> { { false } }
            // canScrollForward is read each time the lambda runs, not once when it is remembered,
            // so the result stays current without rebuilding the lambda.
            BottomSheetFloatingContainerSpec.DividerVisibility.Dynamic -> { { scrollableState.canScrollForward } }
        }
    }
}
