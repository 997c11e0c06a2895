package networkdeps

/**
 * The app's language as the network core sees it; the app binds it in the mediator module.
 */
interface CoreNetworkLanguageDeps
