package ru.hh.android._mediator.antibot

import antibot.config.UserData
import app.chat.data.ExtendedUserDataSource
import appconfig.AppFeatureConfig
import io.reactivex.Observable
import ru.hh.android.di.module.user.UserInteractor
import toothpick.InjectConstructor
import usermodel.AdvancedMenuAction
import usermodel.AuthorizedUser

/**
 * The bot protection's user: the app's current user, and the protection runs where the package
 * has the user component on. The app's user model keeps no contacts, so email and phone are empty.
 */
@InjectConstructor
class AntibotDepsImpl(
    private val userInteractor: UserInteractor,
    private val appFeatureConfig: AppFeatureConfig,
) : ExtendedUserDataSource {

    override fun observeUserData(): Observable<UserData> = userInteractor.observeUser().map(::toUserData)

    override fun getUserData(): UserData = toUserData(userInteractor.user)

    override fun isAvailable(): Boolean = appFeatureConfig.isUserFeatureEnabled()

    private fun toUserData(user: AdvancedMenuAction): UserData {
        val userId = (user as? AuthorizedUser)?.value().orEmpty()
        return UserData(
            isAuthorizedUser = userId.isNotEmpty(),
            email = "",
            phone = "",
            userId = userId,
        )
    }
}
