/*
 * Wraps a module factory so that each call builds a fresh module binding the optional
 * StackNavContainer, then merges it with the wrapped provider's module.
 */
package ru.hh.shared.core.modo

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.shared.core.di.ModuleMerger
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

class ProvideScopeModuleProvider(
    private val moduleProvider: () -> Module,
    private val container: StackNavContainer?
) : () -> Module {
    override fun invoke(): Module {
        return ModuleMerger.merge(
            module {
                // A null container adds no binding.
                container?.let {
                    bind<StackNavContainer>().toInstance(it)
                }
            },
            moduleProvider()
        )
    }

}
