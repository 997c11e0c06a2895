/*
 * Binds the device info interfaces to their implementations in Toothpick. Each implementation is
 * created once per scope and reused for every injection of its interface.
 */
package device.info.di

import app.device.DeviceInfo
import app.device.DeviceInfoImpl
import ru.hh.shared.core.data_source.data.device.DeviceInfoService
import ru.hh.shared.core.data_source.data.device.DeviceInfoServiceImpl
import toothpick.config.Module

class DeviceInfoModule : Module() {
    init {
        // Anything that asks for DeviceInfoService gets the same DeviceInfoServiceImpl instance.
        bind(DeviceInfoService::class.java).to(DeviceInfoServiceImpl::class.java).singleton()
        bind(DeviceInfo::class.java).to(DeviceInfoImpl::class.java).singleton()
    }
}
