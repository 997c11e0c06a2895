/*
 * Bundles the network, result, auth, theme, URL and intent contracts, and adds checks for request
 * codes and URIs.
 */
package app.deeplink

import android.net.Uri

interface DeepLinkRouter : NetworkGateway, UriResultListener, AuthStateProvider, AttrProvider, UrlParamBuilder, IntentHandler {
    fun pendingRequests(requestCode: Int?): Set<String>
    fun canHandleUri(uri: Uri?): Boolean
}
