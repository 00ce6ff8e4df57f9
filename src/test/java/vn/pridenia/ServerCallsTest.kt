package vn.pridenia

import android.widget.Button
import android.widget.EditText
import java.net.InetAddress
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Login, the server calls and the main screen's token check and logout, against a local server on the REST port. */
@RunWith(RobolectricTestRunner::class)
class ServerCallsTest {

    private val server = MockWebServer()

    @Before
    fun setUp() = TestSupport.setAndroidId()

    @After
    fun tearDown() {
        server.shutdown()
        TestSupport.resetEventBus()
    }

    private fun serve(vararg bodies: String) {
        bodies.forEach { server.enqueue(MockResponse().setBody(it)) }
        server.start(InetAddress.getByName("127.0.0.1"), 3000)
    }

    private fun signIn(name: String, password: String): Login {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.userName)!!.setText(name)
        login.findViewById<EditText>(R.id.password)!!.setText(password)
        login.findViewById<Button>(R.id.loginBtn)!!.performClick()
        return login
    }

    @Test
    fun goodSignInStoresTheSessionAndOpensMain() {
        serve("""{"error":false,"message":"ok","data":{"token":"tok1","user":{"userName":"alice","_id":"7"}}}""")
        val login = signIn("alice", "secret")
        TestSupport.waitFor { login.isFinishing }
        val request = server.takeRequest()
        assertEquals("POST /api/login HTTP/1.1", request.requestLine)
        assertEquals(
            "userName=alice&password=secret&appPackage=vn.pridenia&deviceId=device-1&deviceName=" +
                Utils.getDeviceName().replace(" ", "%20"),
            request.body.readUtf8()
        )
        assertEquals("tok1", TestSupport.prefs().getString("token", null))
        assertEquals("""{"userName":"alice","_id":"7"}""", TestSupport.prefs().getString("user", null))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
    }

    @Test
    fun errorAnswerShowsItsMessageAndStays() {
        serve("""{"error":true,"message":"Sai mật khẩu"}""")
        val login = signIn("alice", "bad")
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Sai mật khẩu", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertEquals(null, TestSupport.prefs().getString("token", null))
    }

    @Test
    fun emptyFieldSendsNoRequest() {
        serve()
        signIn("alice", "")
        assertEquals("Bạn chưa nhập mật khẩu", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.requestCount)
    }

    @Test
    fun noAnswerShowsAToastAndEnablesTheButtonAgain() {
        val login = signIn("alice", "secret")
        TestSupport.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(login.findViewById<Button>(R.id.loginBtn)!!.isEnabled)
        assertFalse(login.isFinishing)
    }

    @Test
    fun refusedTokenCheckSignsOut() {
        TestSupport.storeSession("""{"userName":"alice","_id":"7"}""", "old")
        serve("""{"error":true,"message":"Hết phiên"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        TestSupport.waitFor { main.isFinishing }
        val request = server.takeRequest()
        assertEquals("/api/check-token", request.path)
        assertTrue(request.body.readUtf8().startsWith("token=old&appPackage=vn.pridenia&deviceId=device-1"))
        assertEquals("Hết phiên", ShadowToast.getTextOfLatestToast())
        assertEquals("", TestSupport.prefs().getString("token", null))
        assertEquals(Login::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }

    @Test
    fun logoutSendsTokenAndIdThenOpensLogin() {
        TestSupport.storeSession("""{"userName":"alice","_id":"7"}""", "tok1")
        serve(
            """{"error":false,"data":{"token":"tok1","user":{"userName":"alice"}}}""",
            """{"token":"","user":null}"""
        )
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertNotNull(server.takeRequest())
        main.findViewById<Button>(R.id.btnLogout)!!.performClick()
        TestSupport.waitFor { main.isFinishing }
        val request = server.takeRequest()
        assertEquals("POST /api/logout HTTP/1.1", request.requestLine)
        assertEquals("token=tok1&_id=7", request.body.readUtf8())
        assertEquals("", TestSupport.prefs().getString("user", null))
        assertEquals(Login::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
    }
}
