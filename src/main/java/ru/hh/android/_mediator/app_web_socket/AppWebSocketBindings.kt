package ru.hh.android._mediator.app_web_socket

import toothpick.config.Module

/**
 * Registers nothing: no class of this feature asks the app scope for its dependencies.
 */
fun Module.bindAppWebSocketDeps() {
}
