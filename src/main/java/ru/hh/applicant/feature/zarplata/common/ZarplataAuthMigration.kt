package ru.hh.applicant.feature.zarplata.common

import android.content.Context
import authdata.AuthData
import toothpick.InjectConstructor

/**
 * The session the Zarplata app kept before it became a package of this app: its tokens stay in
 * that app's preferences until the sign-in takes them over.
 */
@InjectConstructor
class ZarplataAuthMigration(
    private val context: Context,
) {

    /**
     * Null when no session, or only part of one, was kept.
     */
    fun getAuthData(): AuthData? {
        val preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
        val accessToken = preferences.getString(KEY_ACCESS_TOKEN, null)
        val refreshToken = preferences.getString(KEY_REFRESH_TOKEN, null)
        return if (accessToken.isNullOrEmpty() || refreshToken.isNullOrEmpty()) null else AuthData(accessToken, refreshToken)
    }

    companion object {
        const val PREFERENCES_NAME = "zarplata_auth"
        const val KEY_ACCESS_TOKEN = "access_token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
    }
}
