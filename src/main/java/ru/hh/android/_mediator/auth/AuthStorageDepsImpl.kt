/*
 * Gives the auth storage saved auth data from the Zarplata migration only when the app is the
 * Zarplata applicant package, and returns null for any other package.
 */
package ru.hh.android._mediator.auth

import authdata.AuthData
import authdeps.AuthStorageDeps
import ru.hh.applicant.feature.zarplata.common.ZarplataAuthMigration
import ru.hh.shared.core.data_source.region.PackageSource
import toothpick.InjectConstructor

@InjectConstructor
class AuthStorageDepsImpl(
    private val packageSource: PackageSource,
    private val zarplataAuthMigration: ZarplataAuthMigration
) : AuthStorageDeps {

    override fun getMigratedAuthData(): AuthData? {
        return if (packageSource.isZarplataApplicant()) {
            zarplataAuthMigration.getAuthData()
        } else {
            null
        }
    }
}
