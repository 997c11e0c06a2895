/*
 * Three-way result: no Uri, a content Uri or a file Uri, each a distinct class matched with when.
 */
package uriresult

import android.net.Uri

sealed interface UriResult {
    class NoUri : UriResult
    class ContentUri(val uri: Uri) : UriResult
    class FileUri(val uri: Uri) : UriResult
}
