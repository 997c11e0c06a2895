/*
 * Declares no members, so it serves only as a shared type.
 */
package vacancy.contracts

interface VacancyEventsMarker
