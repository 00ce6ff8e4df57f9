/*
 * Screen for creating or editing one CustomVibrate entry in a JSON list kept in SharedPreferences.
 * onCreate reads the type extra, and for edit also the index and custom extras; initView then
 * fills the fields and wires the save button. The button handler validates the input and updates
 * customVibrate. saveData then rewrites the stored list, posts VibrateModeUpdateEvent(1) and
 * closes the screen. The type, index and customVibrate values set in onCreate are what saveData
 * relies on later.
 */
package vn.pridenia.vibrate_custom

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

import org.greenrobot.eventbus.EventBus

import vn.pridenia.R
import vn.pridenia.databinding.ActivityFormCustomBinding
import vn.pridenia.objects.CustomVibrate
import vn.pridenia.objects.VibrateModeUpdateEvent

class FormCustomActivity : AppCompatActivity() {
    private lateinit var activityFormCustomBinding: ActivityFormCustomBinding
    private lateinit var sharedPreferences: SharedPreferences
    /**
     * Set in onCreate; the save handler and saveData dereference it with !!.
     */
    private var customVibrate: CustomVibrate? = null
    /**
     * Only edit replaces an entry in saveData; any other value appends.
     */
    private var type = "new"
    /**
     * Position in the stored list to overwrite; used only when type is edit.
     */
    private var index: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = ""

        sharedPreferences = getSharedPreferences(getString(R.string.app_name), MODE_PRIVATE)

        // type in new, edit
        type = intent.getStringExtra("type").toString()

        // A missing type extra becomes the text null through toString and matches neither branch.
        if(type == "edit") {
            // The edit caller must pass index as an Int, or this cast throws.
            index = intent.extras!!["index"] as Int
            customVibrate = intent.extras!!["custom"] as CustomVibrate?
            title = "Cập nhật cài đặt"
        } else if(type == "new") {
            customVibrate = CustomVibrate()
            title = "Thêm cài đặt"
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // inflate layout
        activityFormCustomBinding = ActivityFormCustomBinding.inflate(layoutInflater)
        setContentView(activityFormCustomBinding.root)

        // initView touches the binding, so it must run after the inflate and setContentView above.
        initView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow closes the screen; the super call still runs afterwards.
                this.finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView() {
        if(type == "edit"){
            // Edit mode prefills the fields, with signals as comma-joined text, e.g. [2, 5] shows
            // as 2,5.
            activityFormCustomBinding.tvVibrateCount.setText(customVibrate!!.countVibrate.toString())
            activityFormCustomBinding.tvSignalCount.setText(customVibrate!!.countSignal.joinToString(","))
        }

        activityFormCustomBinding.btnAddNew.setOnClickListener {
            val vibrateCount = activityFormCustomBinding.tvVibrateCount.text.toString().trim()
            val signalCount = activityFormCustomBinding.tvSignalCount.text.toString().trim()

            if (vibrateCount.isEmpty()) {
                Toast.makeText(this, "Bạn cần nhập số lần rung", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            } else if (signalCount.isEmpty()) {
                Toast.makeText(this, "Bạn cần nhập số lần nhận tín hiệu", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            val vc = vibrateCount.toInt()
            // Rejects counts below 1 and any count above 10.
            if (vc <= 0 || vc > 10) {
                Toast.makeText(this, "Số lần rung > 0 và <= 10", Toast.LENGTH_LONG).show()
                return@setOnClickListener
            }

            // check signal count
            val signals = signalCount.split(",").filter { e ->
                (e.trim().isNotEmpty()) && (e.trim().toIntOrNull()?.let { it in 1..50 } ?: false)
            }

            // A piece is kept only if it trims to an integer from 1 to 50, and others are dropped
            // silently, e.g. 3, x, 60, 7 keeps 3 and 7. Only an all-invalid input is rejected
            // here.
            if (signals.isEmpty()) {
                Toast.makeText(
                    this,
                    "Số lần rung không hợp lệ: 1, 2, 3, 4, ..... < 50",
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }

            customVibrate!!.countVibrate = vc
            // The stored values are parsed again from the already filtered strings.
            customVibrate!!.countSignal = signals.map { e -> e.trim().toInt() } as ArrayList<Int>

            // saveData also finishes the activity, so nothing runs after it here.
            saveData()

        }
    }

    private fun saveData(){
        val editor = sharedPreferences.edit()

        // load data
        val data = sharedPreferences.getString("custom_vibrate", "[]")
        val datatype: Type =
            object : TypeToken<ArrayList<CustomVibrate>>() {}.type

        // A missing preference falls back to an empty JSON array, so the first save starts from an
        // empty list.
        val customVibrates: ArrayList<CustomVibrate> = Gson().fromJson(data, datatype)

        if (type == "edit") {
            // Overwrites the entry at the index from the intent; an index outside the list throws.
            customVibrates[index] = customVibrate!!
        } else {
            customVibrates.add(customVibrate!!)
        }

        // The whole list is rewritten under the same key; apply writes to disk asynchronously.
        editor.putString("custom_vibrate", Gson().toJson(customVibrates))
        editor.apply()

        // Posted after apply, which updates the in-memory preferences at once, so listeners that
        // reread them see the new list.
        EventBus.getDefault().post(VibrateModeUpdateEvent(1))

        finish()
    }
}
