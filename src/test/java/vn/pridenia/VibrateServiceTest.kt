/*
 * Each test opens MainActivity, optionally taps setting buttons, taps start, and then builds
 * AppServiceVibrate from the intent that activity started, so the chosen settings reach the
 * service as extras. Keys are posted to the default EventBus as BluetoothEvent objects. The
 * assertions read Robolectric's vibrator shadow and the count text on the main screen.
 */
package vn.pridenia

import android.view.View
import android.widget.TextView
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import vn.pridenia.objects.BluetoothEvent

/** The service that MainActivity starts, driven by presses ("21") and releases ("20"). */
@RunWith(RobolectricTestRunner::class)
class VibrateServiceTest {

    private lateinit var main: MainActivity
    /**
     * Nullable so that tearDown still works when a test fails before any service is built.
     */
    private var service: ServiceController<AppServiceVibrate>? = null

    @After
    fun tearDown() {
        // The service is destroyed first, while the bus it reacted to is still the default one;
        // then the bus is reset.
        service?.destroy()
        TestSupport.resetEventBus()
    }

    /** Opens the main screen, taps the given setting buttons, then starts the service from it. */
    private fun startFromMain(vararg settingButtons: Int) {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (id in settingButtons) main.findViewById<View>(id)!!.performClick()
        main.findViewById<View>(R.id.btnStart)!!.performClick()
        // nextStartedService is the intent sent by the start button, carrying the extras set by
        // the tapped settings; startCommand passes flags 0 and startId 1.
        service = Robolectric.buildService(AppServiceVibrate::class.java, shadowOf(main.application).nextStartedService)
            .create().startCommand(0, 1)
    }

    private fun press(vararg keys: String) = keys.forEach { EventBus.getDefault().post(BluetoothEvent(it)) }

    @Test
    fun modeOneLongVibratesUntilRelease() {
        startFromMain()
        press("21")
        assertTrue(TestSupport.vibrator().isVibrating)
        // A repeat index of 1 means the pattern loops from its second entry, so the vibration
        // lasts until it is cancelled.
        assertEquals(1, TestSupport.vibrator().repeat)
        press("20")
        assertFalse(TestSupport.vibrator().isVibrating)
    }

    @Test
    fun modeOneShortVibratesHalfASecondLateOnOddPresses() {
        startFromMain(R.id.btnVibrateLength)
        press("21", "20")
        // Right after the press and release nothing vibrates yet; the 500 ms buzz arrives later
        // from another thread, hence the wait.
        assertFalse(TestSupport.vibrator().isVibrating)
        TestSupport.waitFor { TestSupport.vibrator().milliseconds == 500L }
    }

    @Test
    fun modeTwoVibratesTheSavedPatternForTheCount() {
        TestSupport.prefs().edit().putString(
            "custom_vibrate", """[{"countVibrate":1,"countSignal":[1]},{"countVibrate":3,"countSignal":[2,4]}]"""
        ).commit()
        // After two press-release pairs the count is 2, which the stored list maps through the
        // entry whose countSignal holds 2.
        startFromMain(R.id.btnMode)
        press("21", "20", "21", "20")
        assertEquals("2", main.findViewById<TextView>(R.id.tvVibrateCount)!!.text.toString())
        // A delay of 0, then three 500 ms pulses, each followed by a 1000 ms pause, matching that
        // entry's countVibrate of 3.
        val pattern = longArrayOf(0, 500, 1000, 500, 1000, 500, 1000)
        TestSupport.waitFor { TestSupport.vibrator().pattern.contentEquals(pattern) }
        TestSupport.idleMain()
        // Only after the pattern has played and the main looper has run does the count text change
        // from 2 to 3.
        assertEquals("3", main.findViewById<TextView>(R.id.tvVibrateCount)!!.text.toString())
    }

    @Test
    fun startedWithoutExtrasItKeepsLongVibration() {
        // Built without an intent from MainActivity, so no extras arrive, and the long, repeating
        // vibration is used.
        service = Robolectric.buildService(AppServiceVibrate::class.java).create().startCommand(0, 1)
        press("21")
        assertTrue(TestSupport.vibrator().isVibrating)
        assertEquals(1, TestSupport.vibrator().repeat)
    }

    @Test
    fun switchedOffItCountsButDoesNotVibrate() {
        startFromMain(R.id.btnCancelVibrate)
        press("21")
        assertFalse(TestSupport.vibrator().isVibrating)
        // The press is still counted on the main screen even though the vibrator stays off.
        assertEquals("1", main.findViewById<TextView>(R.id.tvVibrateCount)!!.text.toString())
    }
}
