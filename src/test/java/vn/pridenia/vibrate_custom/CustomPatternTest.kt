/*
 * These tests exercise the list and form screens that keep custom patterns as a JSON array under
 * "custom_vibrate" in the app preferences. Tapping a list row opens an alert dialog: its negative
 * button deletes that entry, and its positive button starts FormCustomActivity with "type",
 * "index" and the entry as extras. The form reads the vibration count and the comma-separated
 * signals when add is clicked. Valid input rewrites the stored array and finishes the form, while
 * invalid input shows a toast, keeps the form open and stores nothing.
 */
package vn.pridenia.vibrate_custom

import android.app.AlertDialog
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import vn.pridenia.R
import vn.pridenia.TestSupport
import vn.pridenia.objects.CustomVibrate

@RunWith(RobolectricTestRunner::class)
class CustomPatternTest {

    private fun saved(): String? = TestSupport.prefs().getString("custom_vibrate", null)

    @After
    fun tearDown() = TestSupport.resetEventBus()

    /**
     * The seeded order matters: index 0 is the entry with three vibrations and signals 2 and 5,
     * and index 1 is the single entry with signal 7.
     */
    private fun openList(): Pair<ListCustomActivity, ListView> {
        TestSupport.prefs().edit().putString(
            "custom_vibrate", """[{"countVibrate":3,"countSignal":[2,5]},{"countVibrate":1,"countSignal":[7]}]"""
        ).commit()
        val activity = Robolectric.buildActivity(ListCustomActivity::class.java).setup().get()
        return activity to activity.findViewById(R.id.lvListCustom)!!
    }

    private fun tapRow(list: ListView, position: Int): AlertDialog {
        // A row freshly built by the adapter serves as the clicked view, with the position as
        // given and id 0.
        list.performItemClick(list.adapter.getView(position, null, list), position, 0)
        // The dialog is read as the latest one Robolectric recorded, so it must be fetched right
        // after the tap that opened it.
        return ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
    }

    @Test
    fun listShowsSavedPatternsAndDeleteRemovesOne() {
        val (_, list) = openList()
        assertEquals(2, list.adapter.count)
        val row = list.adapter.getView(0, null, list)
        assertEquals("Số lần rung: 3", row.findViewById<TextView>(R.id.tvVibrateCount)!!.text.toString())
        // Rows join the signals with a comma and a space, so [2,5] reads "2, 5".
        assertEquals("Số tín hiệu: 2, 5", row.findViewById<TextView>(R.id.tvSignalCount)!!.text.toString())

        tapRow(list, 0).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // The main looper is run so that any refresh posted after the delete happens before the
        // count is checked.
        TestSupport.idleMain()
        assertEquals(1, list.adapter.count)
        // Deleting index 0 leaves only the second entry, written back in the same field order.
        assertEquals("""[{"countVibrate":1,"countSignal":[7]}]""", saved())
    }

    @Test
    fun editOpensTheFormWithThatEntry() {
        val (activity, list) = openList()
        tapRow(list, 1).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.idleMain()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(FormCustomActivity::class.java.name, next.component?.className)
        assertEquals("edit", next.getStringExtra("type"))
        // The index is the tapped row's position, so the form knows which stored entry it will
        // replace.
        assertEquals(1, next.getIntExtra("index", -1))
        assertEquals(listOf(7), (next.getSerializableExtra("custom") as CustomVibrate).countSignal)
    }

    private fun submitForm(intent: Intent, vibrate: String, signals: String): FormCustomActivity {
        val form = Robolectric.buildActivity(FormCustomActivity::class.java, intent).setup().get()
        form.findViewById<EditText>(R.id.tvVibrateCount)!!.setText(vibrate)
        form.findViewById<EditText>(R.id.tvSignalCount)!!.setText(signals)
        form.findViewById<Button>(R.id.btnAddNew)!!.performClick()
        return form
    }

    @Test
    fun formSavesNewAndEditedPatterns() {
        val context = TestSupport.context
        // The input "2, 5," is saved as [2,5], so spaces are ignored and the empty part after the
        // trailing comma is dropped.
        val form = submitForm(Intent(context, FormCustomActivity::class.java).putExtra("type", "new"), "3", "2, 5,")
        assertTrue(form.isFinishing)
        // Preferences start empty in this test, so the new entry becomes a one-element array.
        assertEquals("""[{"countVibrate":3,"countSignal":[2,5]}]""", saved())

        val entry = CustomVibrate().apply { countVibrate = 3; countSignal = arrayListOf(2, 5) }
        val edit = Intent(context, FormCustomActivity::class.java)
            .putExtra("type", "edit").putExtra("index", 0).putExtra("custom", entry)
        val editForm = Robolectric.buildActivity(FormCustomActivity::class.java, edit).setup().get()
        // The edit form is prefilled with the signals joined by commas and no spaces.
        assertEquals("2,5", editForm.findViewById<EditText>(R.id.tvSignalCount)!!.text.toString())
        submitForm(edit, "4", "9")
        // Editing index 0 replaces that entry rather than appending one, so the array still holds
        // a single element.
        assertEquals("""[{"countVibrate":4,"countSignal":[9]}]""", saved())
    }

    @Test
    fun formRejectsEmptyFieldsBadCountsAndNoValidSignal() {
        val intent = Intent(TestSupport.context, FormCustomActivity::class.java).putExtra("type", "new")
        // Each triple gives the vibration count, the signals and the expected toast; every pass
        // builds a fresh form from the same "new" intent.
        for ((vibrate, signals, message) in listOf(
            Triple("", "2", "Bạn cần nhập số lần rung"),
            Triple("2", "", "Bạn cần nhập số lần nhận tín hiệu"),
            Triple("0", "2", "Số lần rung > 0 và <= 10"),
            Triple("11", "2", "Số lần rung > 0 và <= 10"),
            Triple("2", "0,51", "Số lần rung không hợp lệ: 1, 2, 3, 4, ..... < 50"),
        )) {
            // Both 0 and 11 are rejected as vibration counts, and both signals in "0,51" are
            // invalid, so the whole entry is refused.
            val form = submitForm(intent, vibrate, signals)
            assertEquals(message, ShadowToast.getTextOfLatestToast())
            assertFalse(form.isFinishing)
        }
        // No submission passed validation, so nothing was ever written to the preferences.
        assertEquals(null, saved())
    }
}
