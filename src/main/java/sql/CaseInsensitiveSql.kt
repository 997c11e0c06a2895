package sql

/**
 * The text as a LIKE pattern on the lowercase names the database keeps: SQLite folds the case of Latin letters
 * only, so both sides are lowercased here.
 */
fun String.toCaseInsensitiveSql(): String = "%${trim().lowercase()}%"
