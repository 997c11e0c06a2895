package uriparser

import android.net.Uri
import backurl.BackUrl

/**
 * Reads the place to come back to from a back url link; null when the link is not of its kind.
 */
interface Parser {
    fun resolve(uri: Uri): BackUrl?
}
