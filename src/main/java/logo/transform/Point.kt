package logo.transform

/**
 * A pixel position in a bitmap.
 */
internal class Point(private val x: Int, private val y: Int) {
    fun x(): Int = x
    fun y(): Int = y
}
