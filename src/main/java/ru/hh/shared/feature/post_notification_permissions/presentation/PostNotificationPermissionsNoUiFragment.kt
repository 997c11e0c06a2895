/*
 * Runs a fragment with no UI that asks for the notification permission each time it starts and
 * reports only a grant to the injected PostNotificationPermissionDeps. onStart checks the current
 * permission state. If the permission is denied and no rationale is due, it launches the system
 * request, whose result returns through checkPermissionIsGranted.
 */
package ru.hh.shared.feature.post_notification_permissions.presentation

import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.feature.post_notification_permissions.facade.PostNotificationPermissionDeps
import toothpick.config.Module

@RequiresApi(Build.VERSION_CODES.TIRAMISU)
class PostNotificationPermissionsNoUiFragment : BaseFragment() {
    private val di: DiFragmentPlugin by diPlugin(modulesProvider = { arrayOf<Module>(PostNotificationPermissionsNoUiFragmentModule()) })

    /**
     * Registering in a field initializer happens before the fragment is created, which
     * registerForActivityResult requires.
     */
    private val permissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), ::checkPermissionIsGranted)

    private fun requestPermission(permission: String) {
        if (ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_DENIED) {
            // When a rationale is due, no prompt is shown. A permission that is already granted
            // does not call onPermissionGranted either.
            if (!shouldShowRequestPermissionRationale(permission)) {
                permissionLauncher.launch(permission)
            }
        }
    }

    private fun checkPermissionIsGranted(isGranted: Boolean) {
        if (isGranted) {
            // A denial is ignored. The deps are resolved from this fragment's DI scope only at the
            // moment of the grant.
            di.scope.getInstance(PostNotificationPermissionDeps::class.java).onPermissionGranted()
        }
    }

    override fun onStart() {
        super.onStart()
        requestPermission("android.permission.POST_NOTIFICATIONS")
    }

    companion object {
        fun newInstance() = PostNotificationPermissionsNoUiFragment()
    }
}
