package flavor

import ru.hh.shared.core.data_source.system_info.build_info.BuildInfo
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The build the app runs as: its build type ("debug", "release") and the platform services flavor
 * ("gms") whose module DI installs beside this one.
 */
class FlavorModule(buildType: String, flavor: String) : Module() {
    init {
        bind<BuildInfo>().toInstance(BuildInfo(buildType, flavor = flavor))
    }
}
