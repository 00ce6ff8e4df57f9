package vn.pridenia

import android.accessibilityservice.AccessibilityService
import android.view.KeyEvent
import android.widget.Button
import android.widget.ImageButton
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
import vn.pridenia.objects.BluetoothEvent
import vn.pridenia.objects.CountVibrate
import vn.pridenia.services.AccessibilityKeyDetector
import vn.pridenia.vibrate_custom.ListCustomActivity

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    @After
    fun tearDown() = TestSupport.resetEventBus()

    private fun MainActivity.click(id: Int) = findViewById<android.view.View>(id)!!.performClick()
    private fun MainActivity.text(id: Int) = findViewById<TextView>(id)!!.text.toString()

    @Test
    fun mainScreenShowsAccountStartsServiceAndFollowsItsSettings() {
        TestSupport.storeSession("""{"userName":"alice","_id":"7"}""", "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("alice", main.text(R.id.tvAccount))

        main.click(R.id.btnStart)
        val intent = shadowOf(main.application).nextStartedService
        assertEquals(AppServiceVibrate::class.java.name, intent.component?.className)
        assertEquals("alice", intent.getStringExtra("userName"))
        assertEquals("XEM", intent.getStringExtra("sessionType"))
        assertTrue(intent.getBooleanExtra("vibrateStatus", false))
        assertEquals("long", intent.getStringExtra("vibrateLength"))
        assertEquals(1, intent.getIntExtra("vibrateMode", 0))
        val service = Robolectric.buildService(AppServiceVibrate::class.java, intent).create().startCommand(0, 1)

        // Short vibration: the second press (an even count) buzzes 1000 ms at once.
        main.click(R.id.btnVibrateLength)
        assertEquals("Rung ngắn", main.text(R.id.btnVibrateLength))
        for (key in listOf("21", "20", "21")) EventBus.getDefault().post(BluetoothEvent(key))
        assertEquals(1000L, TestSupport.vibrator().milliseconds)
        assertEquals("2", main.text(R.id.tvVibrateCount))
        service.destroy()

        EventBus.getDefault().post(CountVibrate(5, "#6c0e0e"))
        assertEquals("5", main.text(R.id.tvVibrateCountOverlay))
        assertEquals(0xFF6C0E0E.toInt(), main.findViewById<TextView>(R.id.tvVibrateCount)!!.currentTextColor)

        main.findViewById<ImageButton>(R.id.btnConfigMode)!!.performClick()
        assertEquals(ListCustomActivity::class.java.name, shadowOf(main).nextStartedActivity.component?.className)

        main.findViewById<Button>(R.id.btnLogout)!!.performClick()
        assertEquals("", TestSupport.prefs().getString("user", null))
        assertEquals(Login::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun guestIsShownAndStartsTheServiceWithAnEmptyUserName() {
        TestSupport.storeSession("", "")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals("Khách", main.text(R.id.tvAccount))
        main.click(R.id.btnStart)
        assertEquals("", shadowOf(main.application).nextStartedService.getStringExtra("userName"))
    }

    @Test
    fun volumeKeysPressAndReleaseTheRunningService() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.click(R.id.btnStart)
        val service = Robolectric.buildService(AppServiceVibrate::class.java, shadowOf(main.application).nextStartedService)
            .create().startCommand(0, 1)
        val detector = Robolectric.buildService(AccessibilityKeyDetector::class.java).create().get()
        // The system calls the protected onKeyEvent; so does this test, by reflection.
        val onKeyEvent = AccessibilityService::class.java.getDeclaredMethod("onKeyEvent", KeyEvent::class.java)
        onKeyEvent.isAccessible = true

        onKeyEvent.invoke(detector, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP))
        assertTrue(TestSupport.vibrator().isVibrating)
        onKeyEvent.invoke(detector, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertTrue(TestSupport.vibrator().isVibrating)
        onKeyEvent.invoke(detector, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN))
        assertFalse(TestSupport.vibrator().isVibrating)
        service.destroy()
    }
}
