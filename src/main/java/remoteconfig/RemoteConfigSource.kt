package remoteconfig

/**
 * The remote config as the shared features see it; the app binds it in the mediator module.
 */
interface RemoteConfigSource
