package ru.hh.shared.core.di

import toothpick.config.Module

/**
 * Joins modules into one that holds all their bindings; where two bind the same key, the later
 * module's binding is kept.
 */
object ModuleMerger {

    fun merge(vararg modules: Module): Module =
        Module().apply {
            modules.forEach { module ->
                module.bindingSet.forEach { binding ->
                    bindingSet.removeAll { it.key == binding.key && it.name == binding.name }
                    bindingSet.add(binding)
                }
            }
        }

    /** The modules joined, as [merge] joins them. */
    operator fun invoke(vararg modules: Module): Module = merge(*modules)
}

fun mergeModules(vararg modules: Module): Module = ModuleMerger.merge(*modules)

fun moduleArrayOf(vararg modules: Module): Array<Module> = arrayOf(*modules)
