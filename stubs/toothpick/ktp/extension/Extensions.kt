// Stand-in for Toothpick KTP (toothpick.ktp.extension), which no registry serves: reified helpers over
// toothpick's Scope and Module, with only the members the app calls.
package toothpick.ktp.extension

import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.binding.CanBeNamed

inline fun <reified T : Any> Scope.getInstance(name: String? = null): T =
    getInstance(T::class.java, name)

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = CanBeNamed(bind(T::class.java))
