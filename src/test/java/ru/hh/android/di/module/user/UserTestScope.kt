/*
 * Opens and closes the Toothpick user scope that the user tests share. openUserScope points the
 * API host property at the given server, then installs the app's core modules, a fixed
 * ApiConstants, UserModule and AuthModule. closeUserScope undoes these steps.
 */
package ru.hh.android.di.module.user

import auth.AuthModule
import device.info.di.DeviceInfoModule
import featureconfig.FeatureConfigModule
import flavor.FlavorModule
import flavor.GmsModule
import org.robolectric.RuntimeEnvironment
import region.di.RegionDiModule
import ru.hh.shared.core.di.AppModule
import ru.hh.shared.core.model.ApiConstants
import server.ApplicantServer
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * A scope with the user and auth modules as the app installs them, talking to [server].
 */
fun openUserScope(name: String, server: ApplicantServer): Scope = Toothpick.openScope(name).apply {
    // Set before the modules are installed, so the network code built from this scope uses the
    // given server.
    System.setProperty(ApiConstants.API_HOST_PROPERTY, server.host)
    installModules(
        AppModule(RuntimeEnvironment.getApplication()),
        FlavorModule("release", "gms"),
        GmsModule(),
        RegionDiModule(),
        FeatureConfigModule(),
        DeviceInfoModule(),
        module {
            // Fixed client constants, so requests do not depend on the device or build.
            bind<ApiConstants>().toInstance(ApiConstants("ru.hh.android", "1.0", "android", "android", "https", "35", "robolectric"))
        },
        UserModule(),
        AuthModule(),
    )
}

fun closeUserScope(name: String, server: ApplicantServer) {
    Toothpick.closeScope(name)
    System.clearProperty(ApiConstants.API_HOST_PROPERTY)
    server.close()
}
