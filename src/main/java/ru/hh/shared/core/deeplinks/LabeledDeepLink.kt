package ru.hh.shared.core.deeplinks

/**
 * A deep link with a label that analytics report it under.
 */
interface LabeledDeepLink : DeepLink {
    val label: String
}
