package ru.hh.android._mediator.antibot

import app.chat.data.ExtendedUserDataSource
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The bot protection's facade takes the app's user data source as its dependencies.
 */
fun Module.bindAntibotDeps() {
    bind<ExtendedUserDataSource>().toClass<AntibotDepsImpl>().singleton()
}
