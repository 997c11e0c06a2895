package ru.hh.shared.core.autologin.utils

import android.net.Uri
import autologin.AutologinDeps
import toothpick.InjectConstructor

/**
 * Makes a link open signed in: a link to one of the hosts whose links open signed in gets the
 * user's autologin key; a link to any other host stays as it is, so the key goes to no one else.
 */
@InjectConstructor
class AutoLoginUrlBuilder(
    private val deps: AutologinDeps,
) {

    fun build(url: String, key: String): String {
        val uri = Uri.parse(url)
        val host = uri.host ?: return url
        val isAutologinHost = deps.getAutologinSources().any { host == it || host.endsWith(".$it") }
        return if (isAutologinHost) {
            uri.buildUpon().appendQueryParameter(KEY_PARAM, key).build().toString()
        } else {
            url
        }
    }

    private companion object {
        const val KEY_PARAM = "autologin_key"
    }
}
