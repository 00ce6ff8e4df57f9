/*
 * Shows a full-screen splash layout for 1.5 seconds and then opens Login or MainActivity,
 * depending on whether a saved session exists in the preferences that Login writes. A one-shot
 * Timer calls checkLogin and then cancels itself.
 */
package vn.pridenia

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import java.util.Timer
import java.util.TimerTask
import vn.pridenia.databinding.ActicitySplashBinding

class SplashScreen : Activity() {

    private lateinit var sharedPreferences: SharedPreferences

    private lateinit var splashBinding: ActicitySplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hide both the navigation bar and the status bar.
        window.decorView.systemUiVisibility =  View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Only an exact landscape request is switched to portrait; other orientation values are
        // left unchanged.
        if (requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        splashBinding = ActicitySplashBinding.inflate(layoutInflater)
        setContentView(splashBinding.root)
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)
        // The Timer runs its task on its own background thread, so checkLogin, startActivity and
        // finish are called from that thread; cancel ends the thread after the single run.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                checkLogin()
                timer.cancel()
            }
        }, 1500)
    }

    private fun checkLogin() {
        val user = sharedPreferences.getString("user", "")
        val token = sharedPreferences.getString("token", "")
        // A missing key falls back to "", so a missing or empty user or token, including the
        // play-without-account case, goes to Login.
        if(user == "" || token == "") {
            startActivity(Intent(this, Login::class.java))
            this.finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            this.finish()
        }
    }
}
