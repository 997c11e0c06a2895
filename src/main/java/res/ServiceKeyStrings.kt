package res

import ru.hh.android.R

/**
 * The resources that hold the keys of the outside services the app starts with. This build
 * carries none: each is empty, and the service runs unconfigured.
 */
object ServiceKeyStrings {
    val MAPKIT_KEY_RESOURCE: Int = R.string.mapkit_key_resource
    val SENTRY_DSN: Int = R.string.sentry_dsn
    val RU_STORE_KEY: Int = R.string.ru_store_key
}
