package vn.pridenia

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.KeyEvent
import android.widget.Toast
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.pridenia.api.BaseResponse
import vn.pridenia.api.ResponseDataUser
import vn.pridenia.api.UserAPI
import vn.pridenia.databinding.ActivityMainBinding
import vn.pridenia.objects.AccessKeyEvent
import vn.pridenia.objects.BluetoothEvent
import vn.pridenia.objects.ConnectBle
import vn.pridenia.objects.CountVibrate
import vn.pridenia.objects.ServiceSendToRemote
import vn.pridenia.objects.User
import vn.pridenia.objects.VibrateLength
import vn.pridenia.objects.VibrateModeEvent
import vn.pridenia.objects.VibrateStatue
import vn.pridenia.vibrate_custom.ListCustomActivity

class MainActivity : Activity() {

    private lateinit var mainBinding: ActivityMainBinding

    private lateinit var sharedPreferences: SharedPreferences

    private var user: User? = null
    private var token: String = ""

    private var vibrateStatus: Boolean = true
    private var vibrateLength: String = "long"
    private var vibrateMode: Int = 1

    private val retrofit = Utils.retrofit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
        token = sharedPreferences.getString("token", "") ?: ""
        user = Gson().fromJson(sharedPreferences.getString("user", ""), User::class.java)
        EventBus.getDefault().register(this)
        initView()
        if (token != "") checkToken()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        mainBinding.tvAccount.text = user?.userName ?: "Khách"
        showSettings()

        mainBinding.btnStart.setOnClickListener {
            val intent = Intent(this, AppServiceVibrate::class.java)
            intent.putExtra("userName", user?.userName ?: "")
            intent.putExtra("sessionType", "XEM")
            intent.putExtra("vibrateStatus", vibrateStatus)
            intent.putExtra("vibrateLength", vibrateLength)
            intent.putExtra("vibrateMode", vibrateMode)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        }

        mainBinding.btnMode.setOnClickListener {
            vibrateMode = if (vibrateMode == 1) 2 else 1
            showSettings()
            EventBus.getDefault().post(VibrateModeEvent(vibrateMode))
        }

        mainBinding.btnVibrateLength.setOnClickListener {
            vibrateLength = if (vibrateLength == "long") "short" else "long"
            showSettings()
            EventBus.getDefault().post(VibrateLength(vibrateLength))
        }

        mainBinding.btnCancelVibrate.setOnClickListener {
            vibrateStatus = !vibrateStatus
            showSettings()
            EventBus.getDefault().post(VibrateStatue(vibrateStatus))
        }

        mainBinding.btnConfigMode.setOnClickListener {
            startActivity(Intent(this, ListCustomActivity::class.java))
        }

        for (button in listOf(mainBinding.btnShowBluetooth, mainBinding.btnOpenConnect, mainBinding.btnOpenConnect2)) {
            button.setOnClickListener {
                startActivity(Intent(this, BluetoothActivity::class.java))
            }
        }

        mainBinding.r4.setOnClickListener {
            EventBus.getDefault().post(ServiceSendToRemote("4"))
        }

        mainBinding.r6.setOnClickListener {
            EventBus.getDefault().post(ServiceSendToRemote("6"))
        }

        mainBinding.btnLogout.setOnClickListener {
            if (token == "") {
                signOut()
                return@setOnClickListener
            }
            val id = JSONObject(sharedPreferences.getString("user", "{}")!!).optString("_id")
            retrofit.create(UserAPI::class.java).logout(token, id).enqueue(object : Callback<ResponseDataUser> {
                override fun onResponse(call: Call<ResponseDataUser>, response: Response<ResponseDataUser>) {
                    signOut()
                }

                override fun onFailure(call: Call<ResponseDataUser>, t: Throwable) {
                    signOut()
                }
            })
        }
    }

    private fun showSettings() {
        mainBinding.btnMode.text = "Chế độ $vibrateMode"
        mainBinding.btnVibrateLength.text = if (vibrateLength == "long") "Rung dài" else "Rung ngắn"
        mainBinding.btnCancelVibrate.text = if (vibrateStatus) "Rung: bật" else "Rung: tắt"
    }

    private fun checkToken() {
        val deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        retrofit.create(UserAPI::class.java)
            .checkToken(token, packageName, deviceId, Utils.getDeviceName())
            .enqueue(object : Callback<BaseResponse<ResponseDataUser>> {
                override fun onResponse(
                    call: Call<BaseResponse<ResponseDataUser>>,
                    response: Response<BaseResponse<ResponseDataUser>>
                ) {
                    val res = response.body()
                    if (res?.error == true) {
                        Toast.makeText(this@MainActivity, res.message, Toast.LENGTH_SHORT).show()
                        signOut()
                    }
                }

                override fun onFailure(call: Call<BaseResponse<ResponseDataUser>>, t: Throwable) { }
            })
    }

    private fun signOut() {
        sharedPreferences.edit().apply {
            putString("user", "")
            putString("token", "")
            apply()
        }
        stopService(Intent(this, AppServiceVibrate::class.java))
        startActivity(Intent(this, Login::class.java))
        this.finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCountVibrate(event: CountVibrate) {
        val color = Color.parseColor(event.color)
        mainBinding.tvVibrateCount.text = event.count.toString()
        mainBinding.tvVibrateCount.setTextColor(color)
        mainBinding.tvVibrateCountOverlay.text = event.count.toString()
        mainBinding.tvVibrateCountOverlay.setTextColor(color)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConnectBle(event: ConnectBle) {
        val text = if (event.isConnect) "Đã kết nối" else "Chưa kết nối"
        mainBinding.btnOpenConnect.text = text
        mainBinding.btnOpenConnect2.text = text
    }

    @Subscribe
    fun onAccessKeyEvent(event: AccessKeyEvent) {
        when (event.keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP -> EventBus.getDefault().post(BluetoothEvent("21"))
            KeyEvent.KEYCODE_VOLUME_DOWN -> EventBus.getDefault().post(BluetoothEvent("20"))
        }
    }
}
