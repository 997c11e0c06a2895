package ru.hh.shared.core.model.suggest.citizenship

/**
 * What the citizenship list opens with; the builder's screens read none of it yet.
 */
class CitizenshipParams
