package ru.hh.android._mediator.autosearch_list

import toothpick.config.Module

/**
 * Registers nothing yet: the autosearch list mediator (AutosearchResultDepsImpl) and the interface it serves are not in the
 * build.
 */
fun Module.bindAutosearchListDeps() {
}
