/*
 * Turns button press and release events into phone vibrations, either directly or by relaying them
 * through a Socket.IO server when a userName is set and the socket is connected. onStartCommand
 * must run first: it reads the settings from the intent, opens the socket, gets the vibrator,
 * registers per-user socket listeners and loads the custom table. In mode 1 each press vibrates
 * and is counted, and the count resets after 10 s of quiet. In mode 2 presses are counted, and 2 s
 * after the last release the count is looked up in a table from SharedPreferences and played back
 * as that many pulses. Counts and keys are posted back over EventBus, and the shared counter and
 * timers are touched from EventBus, Timer and socket callback threads.
 */
package vn.pridenia

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.IBinder
import android.os.Vibrator

import androidx.core.app.NotificationCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.socket.client.IO
import io.socket.client.Socket

import java.lang.reflect.Type
import java.net.URISyntaxException
import java.util.Timer
import java.util.TimerTask

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject

import vn.pridenia.objects.BluetoothEvent
import vn.pridenia.objects.CountVibrate
import vn.pridenia.objects.CustomVibrate
import vn.pridenia.objects.SendToRemote
import vn.pridenia.objects.ServiceSendToRemote
import vn.pridenia.objects.VibrateLength
import vn.pridenia.objects.VibrateModeEvent
import vn.pridenia.objects.VibrateModeUpdateEvent
import vn.pridenia.objects.VibrateStatue

class AppServiceVibrate : Service() {

    /**
     * Stays null until onStartCommand, so earlier calls through ?. do nothing.
     */
    private var vibrator: Vibrator? = null
    private var timer: Timer? = null
    /**
     * Pending 2 s end-of-sequence check for mode 2; a new press cancels it so counting continues.
     */
    private var timerCheckEndConfigMode: Timer? = null
    /**
     * Delayed 500 ms buzz used by the short vibrate length.
     */
    private var timeOutVibrate: Timer? = null

    /**
     * Presses since the last reset; cleared by the 10 s timer or when an open-device key is
     * handled.
     */
    private var countVibrate = 0

    private var userName = ""
    private var sessionType = "XEM"

    private lateinit var sharedPreferences: SharedPreferences

    private var vibrateStatus: Boolean = true

    /**
     * "long" buzzes until release; any other value uses the alternating short and long buzz scheme
     * in vibrate().
     */
    private var vibrateLength: String = "long"

    /**
     * vibrate() treats every value except 1 as mode 2, while endVibrate() treats every value
     * except 2 like mode 1.
     */
    private var vibrateMode:Int = 1

    private val customVibrateList = ArrayList<CustomVibrate>()
    /**
     * Maps each countSignal list to a pulse count; when two entries share the same list, the later
     * one overwrites the earlier.
     */
    private val customVibrateHashmapList = HashMap<List<Int>, Int>()

    private var mSocket: Socket? = null
    override fun onCreate() {
        super.onCreate()
        EventBus.getDefault().register(this)

        sharedPreferences = this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)

    }
    /**
     * Each press restarts this 10 s timer, so the count resets 10 s after the last press; the
     * identity check stops an old task from clearing a newer timer.
     */
    private  fun resetCountVibrate(){
        timer?.cancel()
        timer = null
        val newTimer = Timer()
        timer = newTimer
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                countVibrate = 0
                EventBus.getDefault().post(CountVibrate(countVibrate))
                newTimer.cancel()
                if (timer === newTimer) timer = null
            }
        }, 10000)
    }

    /**
     * Returns the value of the last visited entry whose list contains countVibrate, or 0 if none
     * does, e.g. {[1,2]→3, [4]→1} with count 2 gives 3 and count 5 gives 0. If several lists
     * contain the count, HashMap order decides which one wins.
     */
    private fun getCountVibrateForSignal():Int{
        var signalCount = 0
        customVibrateHashmapList.forEach{ (t, u) ->
            if (t.indexOf(countVibrate) != -1){
                signalCount = u
            }
        }
        return signalCount
    }

    private fun vibrateNum(number:Int){
        // Leading delay, then a 500 ms pause / 1000 ms buzz pair per count
        val timings = LongArray(number * 2 + 1)
        timings[0] = 0
        // For number 3 the array becomes [0,500,1000,500,1000,500,1000]: three 1000 ms buzzes, and
        // repeat -1 plays it once.
        for (index in 1..number){
            timings[index * 2 - 1] = 500
            timings[index * 2] = 1000
        }
        vibrator?.vibrate(timings, -1)
    }

    private fun timerCheckEndConfig(){
        timerCheckEndConfigMode?.cancel()
        timerCheckEndConfigMode = null
        val newTimer = Timer()
        timerCheckEndConfigMode = newTimer
        // Fires only if no press arrives within 2 s of release.
        newTimer.schedule(object : TimerTask() {
            override fun run() {
                val count = getCountVibrateForSignal()
                if (count != 0){
                    // Posts the mapped pulse count, not the raw press count.
                    EventBus.getDefault().post(CountVibrate(count, "#6c0e0e"))
                    if (vibrateStatus) {
                        vibrateNum(count)
                    }
                }
                newTimer.cancel()
                if (timerCheckEndConfigMode === newTimer) timerCheckEndConfigMode = null
            }
        }, 2000)
    }

    @Subscribe
    fun onServiceSendToRemote(event: ServiceSendToRemote){
        // When connected, the key goes to the server; otherwise it is handled locally, just as the
        // socket open-device listener handles it.
        if (userName != "" && mSocket?.connected() == true){
            val data = JSONObject()
            data.put("userName", userName)
            data.put("key-open-device", event.key)
            mSocket?.emit("bluetooth-open-device", data)
        }else{
            countVibrate = 0
            EventBus.getDefault().post(CountVibrate(countVibrate))
            EventBus.getDefault().post(SendToRemote(event.key))
        }
    }

    @Subscribe
    fun onVibrateStatus(vibrateStatue: VibrateStatue){
        vibrateStatus = vibrateStatue.allow
        // Stops an ongoing vibration at once, including the near-endless "long" pattern.
        if (!vibrateStatus) vibrator?.cancel()
    }

    @Subscribe
    fun onVibrateLength(event:VibrateLength){
        vibrateLength = event.length
    }

    @Subscribe
    fun onVibrateModeEvent(event:VibrateModeEvent){
        vibrateMode = event.mode
        // The table is reloaded only when switching into mode 2.
        if (vibrateMode == 2) getVibrateConfig()
    }

    @Subscribe
    fun onVibrateModeUpdateEvent(event:VibrateModeUpdateEvent){
        getVibrateConfig()
    }

    private fun getVibrateConfig(){
        // The "[]" default gives an empty table when nothing has been saved.
        val customSub = sharedPreferences.getString("custom_vibrate", "[]")
        val listType: Type = object : TypeToken<ArrayList<CustomVibrate>>() {}.type
        customVibrateList.clear()
        customVibrateList.addAll(Gson().fromJson(customSub, listType))

        customVibrateHashmapList.clear()
        customVibrateList.forEach { customVibrate ->
            customVibrateHashmapList[customVibrate.countSignal] = customVibrate.countVibrate
        }
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // startForeground runs before any other setup.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            sendNotification()
        }

        userName = intent?.getStringExtra("userName") ?: ""
        sessionType = intent?.getStringExtra("sessionType") ?: "XEM"
        // Vibration stays on when the extra is absent.
        vibrateStatus = intent?.getBooleanExtra("vibrateStatus", true) == true
        vibrateLength = intent?.getStringExtra("vibrateLength") ?: "long"
        vibrateMode = intent!!.getIntExtra("vibrateMode", 1)

        try {
            // Closes the socket from an earlier start before opening a new one.
            mSocket?.close()
            mSocket = IO.socket(Utils.BASE_URL + "/")
            mSocket?.connect()
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        }

        vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator

        // Listeners are only registered with a userName, since every event name is built from it.
        if (userName != ""){
            mSocket?.on(userName) {args ->
                val data = args[0] as JSONObject
                val status: String = data.getString("vibrate")
                // Payloads longer than 2 characters are read as a rhythm string.
                if (status.length > 2){
                    vibrateRhythm(status)
                }
            }

            mSocket?.on("$userName-bluetooth-vibrate") {args ->
                val data = args[0] as JSONObject
                val status: String = data.getString("vibrate")
                if (status.length > 2){
                    // Only exact "start" or "end" has any effect.
                    if (status == "start") {
                        vibrate()
                    }
                    else if (status == "end") {
                        endVibrate()
                    }
                }
            }

            mSocket?.on("$userName-bluetooth-open-device") {args ->
                val data = args[0] as JSONObject
                val keyCode: String = data.getString("key-open-device")

                countVibrate = 0
                EventBus.getDefault().post(CountVibrate(countVibrate))
                EventBus.getDefault().post(SendToRemote(keyCode))
            }
        }

        // Loads the table so mode 2 works even if no mode event arrives.
        getVibrateConfig()
        return START_NOT_STICKY
    }

    @Subscribe
    fun onBluetoothEvent(event: BluetoothEvent){
        // Key "21" maps to "start" and "20" to "end"; when connected these go to the server
        // instead of the local vibrator, and other keys are ignored.
        if (userName != "" && mSocket?.connected() == true){
            val data = JSONObject()
            data.put("userName", userName)
            if (event.key == "21"){
                data.put("vibrate", "start")
                mSocket?.emit("bluetooth-vibrate", data)
            }
            else if (event.key == "20"){
                data.put("vibrate", "end")
                mSocket?.emit("bluetooth-vibrate", data)
            }
        }
        else {
            if (event.key == "21") {
                vibrate()
            } else if (event.key == "20") endVibrate()
        }
    }

    private fun vibrate(){
        countVibrate++
        if (vibrateMode == 1){
            EventBus.getDefault().post(CountVibrate(countVibrate))
            resetCountVibrate()
            if (!vibrateStatus) return
            // Off 0, on 2,000,000,000 ms, repeating from index 1, so it buzzes until endVibrate or
            // onVibrateStatus cancels it.
            if (vibrateLength == "long"){
                val pattern = longArrayOf(
                    0,
                    if(vibrateLength == "long") 2000000000L else 4000,
                    0
                )
                vibrator?.vibrate(pattern, if(vibrateLength == "long") 1 else 0)
            }
            else {
                // A press cancels any pending delayed buzz. Even counts buzz 1000 ms at once, odd
                // counts schedule 500 ms after 2 s, so two quick presses give one 1000 ms buzz.
                timeOutVibrate?.cancel()
                timeOutVibrate = null
                if (countVibrate % 2 == 0) {
                    vibrator?.vibrate(1000)
                } else {
                    timeOutVibrate = Timer()
                    timeOutVibrate?.schedule(object : TimerTask() {
                        override fun run() {
                            vibrator?.vibrate(500)
                        }

                    }, 2000)
                }
            }
        }
        else{
            // Only the first press of a sequence gives a 200 ms tap. Cancelling the pending check
            // keeps the sequence open.
            resetCountVibrate()
            if (vibrateStatus && countVibrate == 1){
                vibrator?.vibrate(200)
            }
            EventBus.getDefault().post(CountVibrate(countVibrate))
            timerCheckEndConfigMode?.cancel()
            timerCheckEndConfigMode = null
        }
    }

    private fun endVibrate(){
        // Release in mode 2 starts the end check; otherwise only the long length needs cancelling,
        // because short buzzes stop by themselves.
        if (vibrateMode == 2){
            timerCheckEndConfig()
        }
        else {
            if (vibrateLength == "long") vibrator?.cancel()
        }
    }
    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Unregisters, cancels all timers and closes the socket so no callbacks outlive the service.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        timerCheckEndConfigMode?.cancel()
        timeOutVibrate?.cancel()

        if (mSocket != null){
            mSocket?.close()
            mSocket?.disconnect()
            mSocket = null
        }
    }

    private fun sendNotification(){
        showNotification()
    }


    fun showNotification() {
        // The channel id must match the one created in createChannel, which runs before
        // startForeground.
        val builder = NotificationCompat.Builder(this, "otgvsvibotgnotify")
            .setSmallIcon(R.drawable.ic_launcher_background)
            .setContentTitle("Thông báo")
            .setContentText("Rung là sướng")
            .setContentIntent(PendingIntent.getActivity(this, 0, Intent(android.provider.Settings.ACTION_WIFI_SETTINGS),  PendingIntent.FLAG_IMMUTABLE))
            .setSound(null)
            .setAutoCancel(true)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        createChannel(notificationManager)
        startForeground(1, builder.build())
    }

    fun createChannel(notificationManager: NotificationManager) {
        // Notification channels exist only from Android O.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return
        }
        val name = "name"
        val description = "Vào đây quay tay nè"
        // Low importance shows the notification without sound.
        val importance = NotificationManager.IMPORTANCE_LOW
        val mChannel = NotificationChannel("otgvsvibotgnotify", name, importance)
        mChannel.description = description
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * "short_long" gives a 50 ms then a 150 ms buzz, each started 600 ms apart; unknown beats only
     * add a 600 ms gap. A separate thread keeps the sleeps off the socket callback thread.
     */
    private fun vibrateRhythm(str:String){
        val beats = str.split("_")
        val vibrator =
            getSystemService(VIBRATOR_SERVICE) as Vibrator

        Thread{
            beats.forEach{beat ->
                if (beat == "short") vibrator.vibrate(50)
                else if (beat == "long") vibrator.vibrate(150)
                Thread.sleep(600)
            }
        }.start()
    }
}
