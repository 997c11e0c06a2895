package userdeps

import kotlin.reflect.KClass

/**
 * Makes the network API implementations the user component asks for.
 */
interface ApiProvider {
    fun <T : Any> create(clazz: KClass<T>): T
}
