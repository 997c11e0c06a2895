package diff

/**
 * A design-system component of a list that a diff tells apart from the others by its id.
 */
interface DiffComponent {
    val id: String
}
