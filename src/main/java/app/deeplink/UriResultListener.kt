/*
 * Checks whether a URI is supported and receives results that carry an optional code and an
 * untyped payload.
 */
package app.deeplink

import android.net.Uri

interface UriResultListener {
    fun isUriSupported(uri: Uri): Boolean
    fun onResult(resultCode: Int?, result: Any?)
}
