package ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di

import toothpick.Scope

/**
 * A fragment or activity whose DI scope the fragments it holds open theirs under.
 */
interface ScopeHolder {
    val scope: Scope
}
