/*
 * Composable bridge that runs a scope-bound ScreenShownPlugin on lifecycle resumes.
 */
package ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import toothpick.Scope

/**
 * Runs the [ScreenShownPlugin] that [scope] binds on each resume of the composing lifecycle.
 */
@Composable
fun ScreenShownPluginWrapper(scope: Scope) {
    // Keyed on scope, the plugin is fetched once per scope, so its wasShown flag survives
    // recompositions.
    val plugin = remember(scope) { scope.getInstance(ScreenShownPlugin::class.java) }
    val lifecycleOwner = LocalLifecycleOwner.current
    // When the owner or the plugin changes, the observer is removed and added again. Adding it to
    // an already resumed lifecycle replays ON_RESUME, so the plugin fires at once.
    DisposableEffect(lifecycleOwner, plugin) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) plugin.onResume()
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
}
