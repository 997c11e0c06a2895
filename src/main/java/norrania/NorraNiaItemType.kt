package norrania

/**
 * A stateless marker. As a data object it gets equality and a toString of "NorraNiaItemType".
 */
data object NorraNiaItemType
