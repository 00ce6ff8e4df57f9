package vn.pridenia

import android.content.Intent
import android.widget.Button
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = TestSupport.resetEventBus()

    private fun splashOpens(): String? {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        TestSupport.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun splashOpensLoginWithoutSessionAndMainWithOne() {
        assertEquals(Login::class.java.name, splashOpens())
        TestSupport.storeSession("""{"userName":"alice","_id":"1"}""", "tok")
        assertEquals(MainActivity::class.java.name, splashOpens())
    }

    @Test
    fun playNowStoresEmptySessionAndOpensMain() {
        TestSupport.setAndroidId()
        TestSupport.storeSession("""{"userName":"alice"}""", "tok")
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<Button>(R.id.playNowBtn)!!.performClick()
        assertEquals("", TestSupport.prefs().getString("user", null))
        assertEquals("", TestSupport.prefs().getString("token", null))
        val next: Intent = shadowOf(login).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component?.className)
    }
}
