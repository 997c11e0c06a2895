/*
 * Compares CharSequence text by its string content, so differently typed but equal texts match.
 */
package app.working.conditions

class TextWrapper(
  val text: CharSequence,
) {
  private val value = text.toString()

  override fun equals(other: Any?): Boolean = other is TextWrapper && value == other.value

  override fun hashCode(): Int = value.hashCode()
}
