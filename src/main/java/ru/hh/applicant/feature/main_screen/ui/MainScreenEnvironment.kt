package ru.hh.applicant.feature.main_screen.ui

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope

/**
 * What the main screen's content and its event handling share while it is composed.
 */
internal class MainScreenEnvironment(
    val context: Context,
    val coroutineScope: CoroutineScope,
    val lifecycleOwner: LifecycleOwner,
    val lazyListState: LazyListState,
    val lazyRowState: LazyListState,
)
