/*
 * Creates a ViewDurationPlugin once per composition and drives it from the hosting lifecycle,
 * calling onResume on ON_RESUME and onStop on ON_STOP.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info.plugin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.ui.framework.fragment_plugin.time_logging.ViewDurationPlugin

/**
 * Duration logging is off unless the caller passes isEnabled = true.
 */
@Composable
fun <SA : ScreenAnalytics> screenDurationPlugin(
  eventName: String,
  viewDurationName: String,
  extraDataReceiver: () -> Map<String, String>,
  screenAnalyticsProvider: () -> SA,
  isEnabled: Boolean = false,
): ViewDurationPlugin<SA> {
  // remember has no keys, so arguments passed on later recompositions, including isEnabled and
  // both lambdas, are ignored and the plugin keeps the first ones.
  val plugin = remember {
    ViewDurationPlugin(
      eventName = eventName,
      viewDurationName = viewDurationName,
      extraDataReceiver = extraDataReceiver,
      screenAnalyticsProvider = screenAnalyticsProvider,
      isEnabled = isEnabled,
    )
  }
  LifecycleEventEffect(Lifecycle.Event.ON_RESUME, onEvent = plugin::onResume)
  LifecycleEventEffect(Lifecycle.Event.ON_STOP, onEvent = plugin::onStop)
  return plugin
}
