package fields

/**
 * How a field item shows: as a chip of a chip group.
 */
enum class FieldStyle {
    Chip,
}
