package ru.hh.android._mediator.main

import resume.selection.ResumeSelectionScreen
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The main screen's dependencies resolve to its mediator, one for the app.
 */
fun Module.bindMainDeps() {
    bind<ResumeSelectionScreen>().toClass<MainScreenDepsImpl>().singleton()
}
