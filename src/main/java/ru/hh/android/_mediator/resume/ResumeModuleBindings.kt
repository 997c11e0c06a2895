package ru.hh.android._mediator.resume

import app.suggestions.blackwhite.BlackWhiteRallaFenNavigator
import ru.hh.android._mediator.resume.visibility.ResumeVisibilityDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The resume feature's mediators: the visibility settings' navigation.
 */
fun Module.bindResumeModuleDeps() {
    bind<BlackWhiteRallaFenNavigator>().toClass<ResumeVisibilityDepsImpl>()
}
