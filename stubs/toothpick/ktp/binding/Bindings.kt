// Stand-in for Toothpick KTP (toothpick.ktp), which no registry serves: the Kotlin binding DSL over
// toothpick.config.Module, with only the members the app calls.
package toothpick.ktp.binding

import javax.inject.Provider
import kotlin.reflect.KClass
import toothpick.config.Binding
import toothpick.config.Module

/** A module filled by [bindings]. */
fun module(bindings: Module.() -> Unit): Module = Module().apply(bindings)

inline fun <reified T : Any> Module.bind(): CanBeNamed<T> = bind(T::class)

fun <T : Any> Module.bind(key: KClass<T>): CanBeNamed<T> = CanBeNamed(bind(key.java))

open class CanBeBound<T : Any>(private val delegate: Binding<T>.CanBeBound) {

    fun singleton(): Binding<T>.CanBeReleasable = delegate.singleton()

    fun toInstance(instance: T) = delegate.toInstance(instance)

    fun toInstance(instanceProvider: () -> T) = delegate.toInstance(instanceProvider())

    inline fun <reified P : T> toClass(): Binding<T>.CanBeSingleton = toClass(P::class)

    inline fun <reified P : T> to(): Binding<T>.CanBeSingleton = toClass(P::class)

    fun toClass(implClass: KClass<out T>): Binding<T>.CanBeSingleton = delegate.to(implClass.java)

    fun toClass(implClass: Class<out T>): Binding<T>.CanBeSingleton = delegate.to(implClass)

    inline fun <reified P : Provider<out T>> toProvider(): Binding<T>.CanProvideSingletonOrSingleton =
        toProvider(P::class)

    fun toProvider(providerClass: KClass<out Provider<out T>>): Binding<T>.CanProvideSingletonOrSingleton =
        delegate.toProvider(providerClass.java)

    fun toProvider(providerClass: Class<out Provider<out T>>): Binding<T>.CanProvideSingletonOrSingleton =
        delegate.toProvider(providerClass)

    fun toProviderInstance(providerInstance: Provider<out T>): Binding<T>.CanProvideSingleton =
        delegate.toProviderInstance(providerInstance)

    fun toProviderInstance(providerInstance: () -> T): Binding<T>.CanProvideSingleton =
        delegate.toProviderInstance(Provider { providerInstance() })
}

class CanBeNamed<T : Any>(private val delegate: Binding<T>.CanBeNamed) : CanBeBound<T>(delegate) {

    fun withName(name: String): CanBeBound<T> = CanBeBound(delegate.withName(name))

    fun <A : Annotation> withName(annotationClass: KClass<A>): CanBeBound<T> =
        CanBeBound(delegate.withName(annotationClass.java))
}
