/*
 * The user component's repository is built from two of these. apiProvider creates the UserApi, and
 * cryptedHhuidHandler receives the crypted hhuid whenever a signed-in user is loaded with one.
 */
package ru.hh.applicant.core.user.di

import android.content.Context
import userdeps.ApiProvider
import userdeps.AutosearchResultSource
import userdeps.CryptedHhuidHandler
import userdeps.DeviceIdSource
import userdeps.ResumeAccessSource
import userdeps.UserFeatureToggles

/**
 * What the user component takes from the app.
 */
interface UserComponentDependencies {
    fun applicationContext(): Context

    fun deviceIdSource(): DeviceIdSource

    fun apiProvider(): ApiProvider

    fun userFeatureToggles(): UserFeatureToggles

    fun autosearchResultSource(): AutosearchResultSource

    fun resumeAccessSource(): ResumeAccessSource

    fun cryptedHhuidHandler(): CryptedHhuidHandler
}
