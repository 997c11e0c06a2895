/*
 * Outcome of the camera permission request: Failure, or Success carrying the Uri.
 */
package camera.permission

import android.net.Uri

internal sealed interface CameraPermissionResult {
    class Failure() : CameraPermissionResult
    data class Success(
        val loadUrl: Uri
    ) : CameraPermissionResult
}
