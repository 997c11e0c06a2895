package ru.hh.android._mediator.autosearch_list

import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultApi
import ru.hh.applicant.feature.autosearch_result.facade.AutosearchResultApiImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One autosearch results API for the app, so that every feature sees the same loaded autosearches. The autosearch
 * list mediator (AutosearchResultDepsImpl) is not in the build yet.
 */
fun Module.bindAutosearchListDeps() {
    bind<AutosearchResultApi>().toClass<AutosearchResultApiImpl>().singleton()
}
