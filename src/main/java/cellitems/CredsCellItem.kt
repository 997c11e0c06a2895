package cellitems

import cellitem.CellItem

/**
 * The kind of compound cell a click listener serves: the creds tags' row.
 */
interface CredsCellItem : CellItem
