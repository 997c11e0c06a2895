package ru.hh.android._mediator.main

import resume.selection.MainScreenDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The main screen's dependencies resolve to its mediator, one for the app.
 */
fun Module.bindMainDeps() {
    bind<MainScreenDeps>().toClass<MainScreenDepsImpl>().singleton()
}
