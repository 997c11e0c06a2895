/*
 * Marker interface with no members, which EmployerFeedbackFields implements.
 */
package app.complaint

interface FeedbackFields
