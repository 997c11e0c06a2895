package ru.hh.shared.core.autologin.utils

import android.net.Uri
import toothpick.InjectConstructor

/**
 * Makes a link that opens the site's page signed in: the link with the user's one-time auto-login key.
 */
@InjectConstructor
class AutoLoginUrlBuilder {

    fun build(url: String, key: String): String =
        Uri.parse(url).buildUpon().appendQueryParameter(KEY_PARAM, key).build().toString()

    private companion object {
        const val KEY_PARAM = "autologin_key"
    }
}
