package vn.pridenia

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import org.robolectric.shadows.ShadowToast
import vn.pridenia.objects.SendToRemote

/** The Bluetooth screen opened from the main screen, and the link to the remote. */
@RunWith(RobolectricTestRunner::class)
class BluetoothTest {

    private lateinit var main: MainActivity
    private lateinit var screen: BluetoothActivity
    private val remote = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55")

    @After
    fun tearDown() = TestSupport.resetEventBus()

    private fun openFromMain() {
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<Button>(R.id.btnShowBluetooth)!!.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(BluetoothActivity::class.java.name, intent.component?.className)
        screen = Robolectric.buildActivity(BluetoothActivity::class.java, intent).setup().get()
    }

    private fun found(device: BluetoothDevice) {
        TestSupport.context.sendBroadcast(Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device))
        TestSupport.idleMain()
    }

    private fun list() = screen.findViewById<ListView>(R.id.lvNewDevices)!!

    private fun row(position: Int) = list().adapter.getView(position, null, list())

    private fun tap(position: Int) = list().performItemClick(row(position), position, 0)

    @Test
    fun findListsEachDeviceOnceAndATapSelectsIt() {
        openFromMain()
        shadowOf(remote).setName("Remote")
        screen.findViewById<Button>(R.id.btnFindUnpairedDevices)!!.performClick()
        val adapter = BluetoothAdapter.getDefaultAdapter()
        assertTrue(adapter.isDiscovering)
        found(remote)
        found(remote)
        found(ShadowBluetoothDevice.newInstance("66:77:88:99:AA:BB"))
        assertEquals(2, list().adapter.count)
        assertEquals("Remote", row(0).findViewById<TextView>(R.id.tvDeviceName)!!.text.toString())
        assertEquals("00:11:22:33:44:55", row(0).findViewById<TextView>(R.id.tvDeviceAddress)!!.text.toString())

        tap(1)
        assertFalse(adapter.isDiscovering)
        assertEquals(View.VISIBLE, row(1).findViewById<View>(R.id.checkMark)!!.visibility)
        assertEquals(View.GONE, row(0).findViewById<View>(R.id.checkMark)!!.visibility)
    }

    @Test
    fun connectedRemoteDrivesTheServiceAndReceivesKeys() {
        openFromMain()
        main.findViewById<Button>(R.id.btnStart)!!.performClick()
        val service = Robolectric.buildService(AppServiceVibrate::class.java, shadowOf(main.application).nextStartedService)
            .create().startCommand(0, 1)
        found(remote)
        tap(0)
        screen.findViewById<Button>(R.id.btnStartConnection)!!.performClick()
        TestSupport.waitFor { main.findViewById<TextView>(R.id.btnOpenConnect)!!.text == "Đã kết nối" }

        val socket = shadowOf(remote.createRfcommSocketToServiceRecord(UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")))
        val vibrator = TestSupport.vibrator()
        socket.inputStreamFeeder.write("21\n".toByteArray())
        TestSupport.waitFor { vibrator.isVibrating }
        socket.inputStreamFeeder.write("20\n".toByteArray())
        TestSupport.waitFor { !vibrator.isVibrating }

        EventBus.getDefault().post(SendToRemote("4"))
        val sent = ByteArray(2)
        socket.outputStreamSink.read(sent)
        assertEquals("4\n", String(sent))
        service.destroy()
    }

    @Test
    fun connectingWithNoDeviceSelectedShowsAToast() {
        openFromMain()
        screen.findViewById<Button>(R.id.btnStartConnection)!!.performClick()
        assertEquals("Bạn chưa chọn thiết bị", ShadowToast.getTextOfLatestToast())
        // The screen's own permission request is all that it started.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(screen).nextStartedActivity.action)
        assertNull(shadowOf(screen).nextStartedActivity)
    }
}
