// Stand-in for the RuStore push SDK's error type (ru.rustore.sdk.pushclient.messaging.exception.RuStorePushClientException),
// which no registry serves: an error the SDK reports to its messaging service.
package ru.rustore.sdk.pushclient.messaging.exception

open class RuStorePushClientException(message: String? = null, cause: Throwable? = null) : RuntimeException(message, cause)
