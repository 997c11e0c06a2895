package ru.hh.android.di.module.user

import javax.inject.Provider
import ru.hh.applicant.core.user.ApplicantUserComponent
import toothpick.InjectConstructor

/**
 * Makes the app's [UserInteractor] over the user component's repository.
 */
@InjectConstructor
class UserInteractorProvider(
    private val userComponent: ApplicantUserComponent,
) : Provider<UserInteractor> {

    override fun get(): UserInteractor = UserInteractor(userComponent.userApi())
}
