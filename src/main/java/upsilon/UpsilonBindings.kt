package upsilon

import toothpick.config.Module

/**
 * Registers nothing: no mediator is left for it to bind.
 */
fun Module.bindUpsilonDeps() {
}
