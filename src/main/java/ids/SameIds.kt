package ids

/**
 * Whether two id lists name the same ids, in any order: ["1", "2"] and ["2", "1"] are the same,
 * ["1"] and ["1", "1"] are not.
 */
fun List<String>.sameIds(other: List<String>): Boolean =
    size == other.size && groupingBy { it }.eachCount() == other.groupingBy { it }.eachCount()
