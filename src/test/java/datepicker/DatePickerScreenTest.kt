/*
 * Drives the date picker dialog end to end inside a Robolectric FragmentActivity. One dialog is
 * shown and a date is picked and confirmed. A second dialog is then shown and cancelled. The
 * facade's result stream is subscribed before either dialog opens, so it records both outcomes in
 * order. The main looper is idled after each step, so queued work runs before the next step.
 */
package datepicker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import androidx.fragment.app.FragmentActivity
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.model.date_picker.DatePickerFormat
import ru.hh.shared.feature.dialog.date_picker.api.DatePickerFacade
import ru.hh.shared.feature.dialog.date_picker.api.DatePickerResult
import ru.hh.shared.feature.dialog.date_picker.model.DatePickerParams
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class DatePickerScreenTest {

    /**
     * Walks the view tree depth first, listing the view itself before its children, so
     * filterIsInstance can find widgets at any depth.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).all() } }.orEmpty())

    @Test
    fun `the date picked within the bounds goes to the results with the request code, closing without one sends a cancel`() {
        // The subscription opens first, so neither of the two results is missed.
        val results = DatePickerFacade().getApi().observeResult().test()
        // setup moves the activity through create, start and resume, so the dialog can be shown at
        // once.
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        try {
            // GregorianCalendar months count from zero: the current value is 17 May 2020, and the
            // range runs from 1 January 2019 to 1 January 2021.
            val params = DatePickerParams(
                dateFormat = DatePickerFormat(),
                currentValue = GregorianCalendar(2020, 4, 17).time,
                maxDate = GregorianCalendar(2021, 0, 1).time,
                minDate = GregorianCalendar(2019, 0, 1).time,
                title = "Дата начала",
                requestCode = 7,
            )
            val fragmentManager = controller.get().supportFragmentManager
            val dialog = DatePickerScreen(params).createDialog()
            dialog.showNow(fragmentManager, "picker")
            val picker = dialog.requireView().all().filterIsInstance<DatePicker>().single()
            // DatePicker.month also counts from zero, so 4 matches the value passed in.
            assertEquals(listOf(2020, 4, 17), listOf(picker.year, picker.month, picker.dayOfMonth))
            assertEquals(listOf(params.minDate!!.time, params.maxDate!!.time), listOf(picker.minDate, picker.maxDate))
            // 31 December 2020 falls before the maximum of 1 January 2021, so the picker accepts
            // it.
            picker.updateDate(2020, 11, 31)
            // The dialog's view holds exactly one Button, and clicking it confirms the date.
            dialog.requireView().all().filterIsInstance<Button>().single().performClick()
            shadowOf(Looper.getMainLooper()).idle()

            val again = DatePickerScreen(params).createDialog()
            again.showNow(fragmentManager, "picker")
            // Cancelling without picking should still report a result under requestCode 7.
            again.requireDialog().cancel()
            shadowOf(Looper.getMainLooper()).idle()

            results.assertValues(DatePickerResult.Selected(7, GregorianCalendar(2020, 11, 31).time), DatePickerResult.Cancel(7))
            // Both dialogs have to be gone from the fragment manager once they are dismissed.
            assertEquals(emptyList<Any>(), fragmentManager.fragments)
        } finally {
            controller.destroy()
            results.dispose()
            // Toothpick.reset closes every open scope, so the next test starts without scopes left
            // over from this one.
            Toothpick.reset()
        }
    }
}
