package ru.hh.shared.feature.antibot.domain

import antibot.config.UserData
import logging.Logger
import toothpick.InjectConstructor

/**
 * The user that the bot protection checks the app's requests for. The protection service itself
 * is not part of this build: the user it would get goes to the app's log (whether authorized, and
 * the id; no contacts).
 */
@InjectConstructor
class AntibotRepository {

    fun updateUserData(userData: UserData) {
        Logger.tag(TAG).log("user: authorized=%s id=%s", userData.isAuthorizedUser, userData.userId)
    }

    private companion object {
        const val TAG = "Antibot"
    }
}
