/*
 * Requests the camera permission and hands back the Uri given at launch along with the outcome.
 * createIntent stores the Uri and delegates to the standard RequestPermission contract;
 * parseResult turns that contract's boolean into Success with the stored Uri, or Failure.
 * createIntent must run before parseResult on the same instance.
 */
package camera.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

internal class CameraPermissionContract : ActivityResultContract<Uri, CameraPermissionResult>() {

    /**
     * Null means no launch is pending, so parseResult reports Failure.
     */
    private var pendingUri: Uri? = null

    private val permissionContract = ActivityResultContracts.RequestPermission()

    override fun createIntent(context: Context, input: Uri): Intent {
        pendingUri = input
        return permissionContract.createIntent(context, Manifest.permission.CAMERA)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): CameraPermissionResult {
        val loadUri = pendingUri ?: return CameraPermissionResult.Failure()
        val result = if (permissionContract.parseResult(resultCode, intent)) {
            CameraPermissionResult.Success(loadUri)
        } else {
            CameraPermissionResult.Failure()
        }
        // Cleared so a later result without a new launch yields Failure instead of reusing this
        // Uri.
        pendingUri = null
        return result
    }
}
