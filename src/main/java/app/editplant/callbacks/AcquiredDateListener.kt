/*
 * Turns a date chosen in a date picker into the start-of-day instant from startOfDayInstant and
 * stores it as the plant's acquired date through the edit-plant view model.
 */
package app.editplant.callbacks

import android.app.DatePickerDialog
import android.widget.DatePicker
import app.util.startOfDayInstant
import greg.io.care_app_android.ui.editplant.EditPlantFragment
import java.time.LocalDate

internal class AcquiredDateListener(
    private val fragment: EditPlantFragment,
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        datePicker: DatePicker?,
        year: Int,
        month: Int,
        day: Int,
    ) {
        // Note that months in java.time.LocalDate are 1-indexed, unlike in java.util.Calendar
        val instant = startOfDayInstant(LocalDate.of(year, month + 1, day))
        // The same instant is passed both as the value and inside the AcquiredDateUpdate handed to
        // updatePlant.
        fragment.viewModel.updatePlant(instant, AcquiredDateUpdate(instant))
    }
}
