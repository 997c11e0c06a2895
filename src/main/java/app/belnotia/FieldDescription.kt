/*
 * Pairs a field name with its description; BelnoTiaState exposes a list of these as fieldErrors.
 */
package app.belnotia

class FieldDescription(val field: String, val description: String)
