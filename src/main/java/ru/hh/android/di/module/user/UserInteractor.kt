package ru.hh.android.di.module.user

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
        get() = applicantUserInteractor.user as? AuthorizedUser

    /**
     * False when there is no authorized user or its value is null or empty.
     */
    fun hasNonEmptyValue() = applicantUser?.value()?.isNotEmpty() == true
}
