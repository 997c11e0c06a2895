package coresources

/**
 * The user's sign-in as the core features see it; the app binds it in the mediator module.
 */
interface AuthSource
