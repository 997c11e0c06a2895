package applicantdeps

/**
 * What the dictionaries' sync needs from the app; the app binds it in the mediator module.
 */
interface SyncDictionaryDeps
