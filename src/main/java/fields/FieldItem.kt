package fields

/**
 * One item of a group of fields: the [text] it shows, read out as [contentDescription], in its
 * [style], with the [data] a tap on it hands on.
 */
data class FieldItem<T>(
    val text: String,
    val contentDescription: String,
    val style: FieldStyle,
    val data: T,
)
