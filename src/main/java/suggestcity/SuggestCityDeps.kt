package suggestcity

/**
 * What the shared city suggest needs from the app, as the app scope serves it (SharedCoreModule
 * binds it to the mediator's SuggestCityDepsImpl). No class calls a member of it yet.
 */
interface SuggestCityDeps
