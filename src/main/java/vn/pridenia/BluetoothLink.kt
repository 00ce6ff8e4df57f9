package vn.pridenia

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothSocket
import java.io.IOException
import java.util.UUID
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import vn.pridenia.objects.BluetoothEvent
import vn.pridenia.objects.ConnectBle
import vn.pridenia.objects.SendToRemote

/**
 * The app's one link to the Bluetooth remote: an RFCOMM socket on the serial port profile. Each
 * line the remote sends ("21" a press, "20" a release) is posted as a BluetoothEvent; each
 * SendToRemote key is written to the remote with a newline.
 */
object BluetoothLink {
    private val SERIAL_PORT_UUID: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")

    @Volatile
    private var socket: BluetoothSocket? = null

    fun connect(device: BluetoothDevice) {
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        close()
        Thread {
            var current: BluetoothSocket? = null
            try {
                current = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID)
                socket = current
                current.connect()
                EventBus.getDefault().post(ConnectBle(true))
                val reader = current.inputStream.bufferedReader()
                while (true) {
                    val key = reader.readLine()?.trim() ?: break
                    if (key.isNotEmpty()) EventBus.getDefault().post(BluetoothEvent(key))
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            // A link that a newer connection replaced says nothing.
            if (socket === current) {
                close()
                EventBus.getDefault().post(ConnectBle(false))
            }
        }.start()
    }

    private fun close() {
        val last = socket
        socket = null
        try {
            last?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Subscribe
    fun onSendToRemote(event: SendToRemote) {
        try {
            socket?.outputStream?.apply {
                write("${event.key}\n".toByteArray())
                flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
