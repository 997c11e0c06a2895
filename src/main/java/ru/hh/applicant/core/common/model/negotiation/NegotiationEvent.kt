package ru.hh.applicant.core.common.model.negotiation

/**
 * Something that happened to the applicant's responses; the negotiation feature publishes it.
 */
interface NegotiationEvent
