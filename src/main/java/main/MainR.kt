package main

import ru.hh.android.R

/**
 * The main screens' placeholder of an item that is gone: its title, text and picture.
 */
object MainR {
    val main_item_deleted_title: Int = R.string.main_item_deleted_title
    val main_item_deleted_text: Int = R.string.main_item_deleted_text
    val img_deleted: Int = R.drawable.img_deleted
}
