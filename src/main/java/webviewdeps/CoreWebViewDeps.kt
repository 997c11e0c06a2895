package webviewdeps

/**
 * What the web view core needs from the app; the app binds it in the mediator module.
 */
interface CoreWebViewDeps
