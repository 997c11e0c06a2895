package ru.hh.android.di.module.user

import io.reactivex.Completable
import javax.inject.Inject
import user.status.UserRepository
import usermodel.AuthorizedUser

class UserInteractor @Inject constructor(
    private val applicantUserInteractor: UserRepository,
) : UserRepository by applicantUserInteractor {

    /**
     * Null when there is no user or the user is not an AuthorizedUser.
     */
    val applicantUser: AuthorizedUser?
        @JvmName("applicantUserValue") get() = applicantUserInteractor.user as? AuthorizedUser

    fun getApplicantUser(): AuthorizedUser? = applicantUser

    /**
     * Ends the user's session in the app: the user becomes anonymous and what was loaded for them is dropped.
     */
    fun clearSession(): Completable = Completable.fromAction(::clearCache)

    /**
     * False when there is no authorized user or its value is null or empty.
     */
    fun hasNonEmptyValue() = applicantUser?.value()?.isNotEmpty() == true
}
