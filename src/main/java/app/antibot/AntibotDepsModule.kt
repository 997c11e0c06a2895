/*
 * Toothpick module that registers one ExtendedUserDataSource instance under both UserDataProvider
 * and Availability, so both lookups return the same object.
 */
package app.antibot

import app.chat.data.Availability
import app.chat.data.ExtendedUserDataSource
import app.chat.data.UserDataProvider
import toothpick.config.Module

internal class AntibotDepsModule(
    deps: ExtendedUserDataSource
) : Module() {

    init {
        bind(UserDataProvider::class.java).toInstance(deps)
        bind(Availability::class.java).toInstance(deps)
    }
}
