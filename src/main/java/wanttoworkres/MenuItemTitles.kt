package wanttoworkres

import ru.hh.android.R

/**
 * The texts of the vacancy's "want to work here" cell.
 */
object MenuItemTitles {
    val noOrderTitle: Int = R.string.vacancy_want_to_work_no_order_title
    val ordersTitle: Int = R.string.vacancy_want_to_work_orders_title
    val severalOrdersStatus: Int = R.string.vacancy_want_to_work_several_orders_status
}
