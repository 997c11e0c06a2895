/*
 * Assembles a ProfileCommonEnv inside composition by reading ambient locals and remembering
 * per-screen states.
 */
package ru.hh.applicant.feature.profile.presentation

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState

@Composable
fun rememberProfileCommonEnv(): ProfileCommonEnv {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // This scope is cancelled when the calling composable leaves composition, so work launched on
    // it does not outlive the screen.
    val compositionCoroutineScope = rememberCoroutineScope()
    // The bottom sheet state is read from an ancestor's composition local rather than created
    // here, so this screen shares the sheet owned higher up the tree.
    val bottomSheetState = LocalBottomSheetState.current
    val snackbarHostState = rememberSnackbarHostState()
    val alertState = rememberAlertStateV1()
    val scrollState = rememberScrollState()
    val lazyListState = rememberLazyListState()
    // The wrapper itself is not remembered: each recomposition builds a new ProfileCommonEnv, but
    // its fields point to the same remembered states.
    return ProfileCommonEnv(
        context = context,
        lifecycleOwner = lifecycleOwner,
        coroutineScope = compositionCoroutineScope,
        bottomSheetState = bottomSheetState,
        snackbarHostState = snackbarHostState,
        alertState = alertState,
        lazyListState = lazyListState,
        scrollState = scrollState
    )
}
