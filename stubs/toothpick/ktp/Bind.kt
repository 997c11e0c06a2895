// Stand-in for Toothpick KTP (toothpick.ktp), which no registry serves: the module-level bind<T>() of
// the package's root, the same as toothpick.ktp.binding.bind.
package toothpick.ktp

import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))
