package ru.hh.shared.core.deeplinks

/**
 * A deep link made from a list of commands given in full, which are opened as they are.
 */
interface CommandsContainer : DeepLink
