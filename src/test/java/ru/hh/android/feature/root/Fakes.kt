package ru.hh.android.feature.root

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy

internal inline fun <reified T : Any> fake(vararg answers: Pair<String, Any?>): T = fake(T::class.java, answers.toMap())

/**
 * An implementation of [type] that gives [answers] by method name, and else what does nothing:
 * false, completed, empty, never emitting.
 */
internal fun <T> fake(type: Class<T>, answers: Map<String, Any?>): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            in answers -> answers[method.name]
            "equals" -> proxy === args?.firstOrNull()
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> type.simpleName
            else -> when (method.returnType) {
                Boolean::class.javaPrimitiveType -> false
                Completable::class.java -> Completable.complete()
                Observable::class.java -> Observable.never<Any>()
                Maybe::class.java -> Maybe.empty<Any>()
                Scheduler::class.java -> Schedulers.trampoline()
                else -> method.returnType.takeIf { it.isInterface }?.let { fake(it, emptyMap()) }
            }
        }
    })
