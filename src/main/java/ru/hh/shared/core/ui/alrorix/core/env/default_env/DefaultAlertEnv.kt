package ru.hh.shared.core.ui.alrorix.core.env.default_env

import androidx.compose.runtime.Immutable
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.AlertState
import ru.hh.shared.core.ui.alrorix.core.env.AlertEnv

@Immutable
class DefaultAlertEnv(
  override val alertState: AlertState,
  override val coroutineScope: CoroutineScope,
) : AlertEnv
