/*
 * Tells the auth screen whether the OK and VK apps can be used for native social sign-in on this
 * device.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

import android.app.Application
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.shared.core.utils.android.DeviceRestrictions
import toothpick.InjectConstructor
import vkauth.VkAppChecker

@InjectConstructor
@StabilityInferred(parameters = 0)
internal class NativeSocialAuthChecker(private val context: Application) {

    /**
     * Returns false on a restricted device whether or not the app is installed.
     */
    fun isOkAppInstalled(): Boolean {
        // the OK app has to be able to handle the external login intent
        return !DeviceRestrictions.isRestricted(context) && Intent()
            .setClassName("ru.ok.android", "ru.ok.android.external.LoginExternal")
            .run { context.packageManager.resolveActivity(this, 0) != null }
    }

    fun isVkAppInstalled(): Boolean = VkAppChecker.isInstalled(context)

    private companion object
}
