package coresources

/**
 * The network's slowdown notice as the core features see it; the app binds it in the mediator module.
 */
interface ConnectionSlowdownSource
