/*
 * Toothpick module extension that binds MapInfoDeps to MapInfoDepsImpl, so any injection of
 * MapInfoDeps gets that class.
 */
package mapinfo

import ru.hh.android._mediator.map.MapInfoDepsImpl
import ru.hh.shared.feature.map_info.api.MapInfoDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.installMapInfo() {

    bind<MapInfoDeps>()
        .toClass<MapInfoDepsImpl>()
}
