package ru.hh.shared.core.di

/**
 * Where a screen's DI scope hangs: under the scope the screen tree provides, or under a feature's
 * scope.
 */
sealed class ParentDiScope {

    object FromLocalDiScope : ParentDiScope()

    class FromFeatureFacade(facade: FeatureFacade<*, *>) : ParentDiScope() {
        /**
         * Reading the facade's scope here opens it, with its modules, before a screen looks it up
         * by name.
         */
        val scopeName: String = facade.scope.name.toString()
    }
}
