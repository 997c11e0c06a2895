package displayable

/**
 * An item of a form's list that carries the tag of the form field it stands for.
 */
interface DisplayableItem<T> {
    val formTag: String
}
