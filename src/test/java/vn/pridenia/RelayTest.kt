package vn.pridenia

import android.widget.Button
import android.widget.EditText
import io.socket.client.Socket
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import vn.pridenia.api.ChannelAPI
import vn.pridenia.api.UserAPI
import vn.pridenia.objects.BluetoothEvent
import vn.pridenia.objects.SendToRemote

class RemoteKeys {
    val keys = CopyOnWriteArrayList<String>()

    @Subscribe
    fun onSendToRemote(event: SendToRemote) {
        keys.add(event.key)
    }
}

/** The server calls, and signed in through the stand-in server in stubs/, the started service relays through it. */
@RunWith(RobolectricTestRunner::class)
class RelayTest {

    companion object {
        private lateinit var server: Process

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ProcessBuilder("node", "stubs/server.js").redirectErrorStream(true).start()
            val output = server.inputStream.bufferedReader()
            var ready = 0
            while (ready < 2) {
                val line = output.readLine() ?: error("stubs/server.js stopped")
                if (line.startsWith("REST on") || line.startsWith("Socket.IO on")) ready++
            }
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.destroy()
            server.waitFor()
        }
    }

    @After
    fun tearDown() = TestSupport.resetEventBus()

    @Test
    fun serverCallsSignInFetchTheChannelAndSignOut() {
        val userAPI = Utils.retrofit.create(UserAPI::class.java)
        val channelAPI = Utils.retrofit.create(ChannelAPI::class.java)
        assertTrue(userAPI.login("bob", "wrong", "vn.pridenia", "d1", "Phone").execute().body()!!.error)
        val token = userAPI.login("bob", "hunter2", "vn.pridenia", "d1", "Phone").execute().body()!!.data.token
        assertFalse(userAPI.checkToken(token, "vn.pridenia", "d1", "Phone").execute().body()!!.error)
        assertEquals("bob", channelAPI.getChannel(token).execute().body()!!.data.channel.channelName)
        userAPI.logout(token, "2").execute()
        assertTrue(userAPI.checkToken(token, "vn.pridenia", "d1", "Phone").execute().body()!!.error)
        assertTrue(channelAPI.getChannel(token).execute().body()!!.error)
    }

    @Test
    fun signedInPressesKeysAndRhythmsComeBackThroughTheServer() {
        TestSupport.setAndroidId()
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.userName)!!.setText("alice")
        login.findViewById<EditText>(R.id.password)!!.setText("secret")
        login.findViewById<Button>(R.id.loginBtn)!!.performClick()
        TestSupport.waitFor { login.isFinishing }

        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        main.findViewById<Button>(R.id.btnStart)!!.performClick()
        val service = Robolectric.buildService(AppServiceVibrate::class.java, shadowOf(main.application).nextStartedService)
            .create().startCommand(0, 1)
        main.findViewById<Button>(R.id.btnStart)!!.performClick()
        service.withIntent(shadowOf(main.application).nextStartedService).startCommand(0, 2)
        val socketField = AppServiceVibrate::class.java.getDeclaredField("mSocket").apply { isAccessible = true }
        TestSupport.waitFor { (socketField.get(service.get()) as Socket?)?.connected() == true }

        val vibrator = TestSupport.vibrator()
        EventBus.getDefault().post(BluetoothEvent("21"))
        TestSupport.waitFor { vibrator.isVibrating }
        EventBus.getDefault().post(BluetoothEvent("20"))
        TestSupport.waitFor { !vibrator.isVibrating }

        val remote = RemoteKeys()
        EventBus.getDefault().register(remote)
        main.findViewById<Button>(R.id.r4)!!.performClick()
        TestSupport.waitFor { remote.keys == listOf("4") }

        server.outputStream.write("alice short_long\n".toByteArray())
        server.outputStream.flush()
        TestSupport.waitFor { vibrator.milliseconds == 150L }
        assertEquals("a second start leaves one connection", listOf("4"), remote.keys)

        assertFalse(main.isFinishing)
        service.destroy()
    }
}
