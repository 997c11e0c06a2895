/*
 * Adapts the platform's single-permission request to the WRITE_EXTERNAL_STORAGE permission,
 * carrying an ObnoTixRequest through the permission dialog. createIntent stores the request, and
 * parseResult hands it back inside Success when the permission is granted. createIntent must run
 * before parseResult on the same instance.
 */
package app.obnotix

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

internal class WriteStoragePermissionContract :
  ActivityResultContract<ObnoTixRequest, StorageRequestResult>() {

  private val permissionContract = ActivityResultContracts.RequestPermission()

  private var pendingRequest: ObnoTixRequest? = null

  override fun createIntent(context: Context, input: ObnoTixRequest): Intent {
    pendingRequest = input
    return permissionContract.createIntent(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
  }

  override fun parseResult(resultCode: Int, intent: Intent?): StorageRequestResult {
    // With no stored request, the result is NotGranted even if the permission was granted.
    val request = pendingRequest ?: return StorageRequestResult.NotGranted()
    val granted = permissionContract.parseResult(resultCode, intent)
    val result =
      if (granted) {
        StorageRequestResult.Success(request)
      } else {
        StorageRequestResult.NotGranted()
      }
    // Cleared after each result so that a later result cannot return an earlier request.
    pendingRequest = null
    return result
  }
}
