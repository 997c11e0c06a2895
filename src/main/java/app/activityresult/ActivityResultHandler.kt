/*
 * Declares binding a Fragment and mapping a request code plus optional Intent to a nullable
 * String.
 */
package app.activityresult

import android.content.Intent
import androidx.fragment.app.Fragment

interface ActivityResultHandler {
    fun attachFragment(fragment: Fragment)
    fun extractResult(requestCode: Int, data: Intent?): String?
}
