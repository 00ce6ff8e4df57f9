package vn.pridenia

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.os.Vibrator
import android.provider.Settings
import org.greenrobot.eventbus.EventBus
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowVibrator

/** Helpers shared by the tests: the app's preferences, a stored session, the vibrator's shadow. */
object TestSupport {
    val context: Context get() = RuntimeEnvironment.getApplication()

    fun prefs(): SharedPreferences = context.getSharedPreferences("PrideNia", Context.MODE_PRIVATE)

    fun storeSession(userJson: String, token: String) {
        prefs().edit().putString("user", userJson).putString("token", token).commit()
    }

    /** A device has an ANDROID_ID; Robolectric's starts without one. */
    fun setAndroidId() {
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    fun vibrator(): ShadowVibrator = shadowOf(context.getSystemService(Vibrator::class.java))

    fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds, for answers that arrive from other threads. */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idleMain()
            Thread.sleep(20)
        }
    }

    /** EventBus.getDefault() outlives a test; a fresh one keeps old subscribers out of the next. */
    fun resetEventBus() {
        val field = EventBus::class.java.getDeclaredField("defaultInstance")
        field.isAccessible = true
        field.set(null, null)
    }
}
