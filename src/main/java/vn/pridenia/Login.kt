/*
 * Shows a login form and sends the user on to MainActivity, either after a successful server login
 * or straight away when they choose to play without an account. A login tap checks that both
 * fields are filled, disables the button, and enqueues a Retrofit call with this activity as the
 * callback, so onResponse or onFailure re-enable the button. State is shared through the
 * SharedPreferences file named after the app: the "user" and "token" keys written here are read by
 * SplashScreen to decide whether to skip this screen on the next launch.
 */
package vn.pridenia

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast
import com.google.gson.Gson
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import vn.pridenia.api.BaseResponse
import vn.pridenia.api.ResponseDataUser
import vn.pridenia.api.UserAPI
import vn.pridenia.databinding.ActivityLoginBinding

/**
 * Acts as its own Retrofit callback, so every login request made here reports back to onResponse
 * or onFailure of this instance.
 */
class Login : Activity(), Callback<BaseResponse<ResponseDataUser>> {

    private lateinit var loginBinding : ActivityLoginBinding

    private lateinit var sharedPreferences: SharedPreferences

    private var deviceId: String = ""

    private val retrofit = Utils.retrofit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(loginBinding.root)
        // Read before initView so the login handler already has the ANDROID_ID to send with each
        // request.
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        sharedPreferences = this.getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        initView()
    }

    private fun initView() {
        loginBinding.playNowBtn.setOnClickListener {
            // Writes empty strings rather than removing the keys; SplashScreen treats "" as no
            // session, so the next launch comes back to this screen.
            sharedPreferences.edit().apply {
                putString("user", "")
                putString("token", "")
                apply()
            }
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        }

        loginBinding.loginBtn.setOnClickListener {
            // Disabled before validating so a second tap cannot enqueue a duplicate request; each
            // early return and both callbacks turn it back on.
            loginBinding.loginBtn.isEnabled = false
            val userName = loginBinding.userName.text
            val password = loginBinding.password.text
            if(userName.isEmpty()) {
                Toast.makeText(this,"B\u1ea1n ch\u01b0a nh\u1eadp t\u00ean \u0111\u0103ng nh\u1eadp", Toast.LENGTH_SHORT).show()
                loginBinding.loginBtn.isEnabled = true
                return@setOnClickListener
            }
            if(password.isEmpty()) {
                Toast.makeText(this,"B\u1ea1n ch\u01b0a nh\u1eadp m\u1eadt kh\u1ea9u", Toast.LENGTH_SHORT).show()
                loginBinding.loginBtn.isEnabled = true
                return@setOnClickListener
            }
            val userAPI = retrofit.create(UserAPI::class.java)
            // Runs asynchronously, and on Android Retrofit delivers the callback on the main
            // thread, so the callbacks can touch views directly.
            val callUser: Call<BaseResponse<ResponseDataUser>> = userAPI.login(userName.toString(), password.toString(), packageName, deviceId, Utils.getDeviceName())
            callUser.enqueue(this);
        }
    }

    override fun onResponse(
        call: Call<BaseResponse<ResponseDataUser>>,
        response: Response<BaseResponse<ResponseDataUser>>
    ) {
        // body() is null for non-2xx replies; then the error check is false, token is null, and
        // the invalid-data toast is shown.
        val res = response.body()
        loginBinding.loginBtn.isEnabled = true
        if(res?.error == true) {
            Toast.makeText(this, res.message, Toast.LENGTH_SHORT).show()
            return
        }
        val token = res?.data?.token
        val user = res?.data?.user
        if(token == null || user == null) {
            Toast.makeText(this,"D\u1eef li\u1ec7u \u0111\u0103ng nh\u1eadp kh\u00f4ng h\u1ee3p l\u1ec7", Toast.LENGTH_SHORT).show()
            return
        }
        // The user object is saved as JSON and the token as plain text, which is what SplashScreen
        // checks for non-empty values.
        sharedPreferences.edit().apply {
            putString("user", Gson().toJson(user))
            putString("token", token)
            apply()
        }
        startActivity(Intent(this, MainActivity::class.java))
        this.finish()
    }

    override fun onFailure(call: Call<BaseResponse<ResponseDataUser>>, t: Throwable) {
        // Covers network or conversion failures; the button is re-enabled so the user can retry.
        Toast.makeText(this, t.localizedMessage, Toast.LENGTH_SHORT).show()
        loginBinding.loginBtn.isEnabled = true
    }
}
