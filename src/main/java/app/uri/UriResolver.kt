/*
 * Maps an Android Uri to a ResolvedUri, or null when it cannot resolve.
 */
package app.uri

import android.net.Uri
import app.resolver.ResolvedUri

interface UriResolver {
    fun resolve(uri: Uri): ResolvedUri?
}
