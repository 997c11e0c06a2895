package resources

import androidx.annotation.StringRes
import ru.hh.android.R

/**
 * The texts that the Alrorix input tells accessibility: its clear button and its error.
 */
object InputStrings {
    @StringRes val clearButtonDescription: Int = R.string.alrorix_input_clear_button_description

    @StringRes val errorLabel: Int = R.string.alrorix_input_error_label
}
