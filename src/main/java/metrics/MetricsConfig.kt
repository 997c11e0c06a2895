package metrics

import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import toothpick.InjectConstructor

/**
 * Whether the app measures its performance: in every build but a debug one, whose times don't
 * tell how the app runs for its users.
 */
@InjectConstructor
class MetricsConfig(private val buildInfo: BuildInfo) {

    fun isEnabled(): Boolean = !buildInfo.isDebug
}
