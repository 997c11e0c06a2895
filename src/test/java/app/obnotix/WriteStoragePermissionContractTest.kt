/*
 * Checks WriteStoragePermissionContract: createIntent keeps the download request and asks for
 * permissions through the system's multiple-permission request, and parseResult hands that request
 * back as Success only when permission is granted, and only once.
 */
package app.obnotix

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.ui.framework.fragment_plugin.common.webview.DownloadData

@RunWith(RobolectricTestRunner::class)
class WriteStoragePermissionContractTest {

    private val contract = WriteStoragePermissionContract()
    private val request = ObnoTixRequest(DownloadData("https://hh.example/files/cv.pdf"))

    /**
     * Builds a permission answer as the system returns it, with one grant result.
     */
    private fun answer(grant: Int) = Intent().putExtra(RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS, intArrayOf(grant))

    @Test
    fun `a granted write permission hands back the download it was asked for, once`() {
        val intent = contract.createIntent(RuntimeEnvironment.getApplication(), request)
        assertEquals(RequestMultiplePermissions.ACTION_REQUEST_PERMISSIONS, intent.action)

        assertEquals(StorageRequestResult.Success(request), contract.parseResult(Activity.RESULT_OK, answer(PackageManager.PERMISSION_GRANTED)))
        // A second result for the same prompt is NotGranted, so the request is handed back only
        // once.
        assertTrue(contract.parseResult(Activity.RESULT_OK, answer(PackageManager.PERMISSION_GRANTED)) is StorageRequestResult.NotGranted)
    }

    @Test
    fun `a denied or cancelled prompt gives no download`() {
        contract.createIntent(RuntimeEnvironment.getApplication(), request)
        assertTrue(contract.parseResult(Activity.RESULT_OK, answer(PackageManager.PERMISSION_DENIED)) is StorageRequestResult.NotGranted)

        contract.createIntent(RuntimeEnvironment.getApplication(), request)
        // A cancelled prompt carries no intent, which also gives NotGranted.
        assertTrue(contract.parseResult(Activity.RESULT_CANCELED, null) is StorageRequestResult.NotGranted)
    }
}
