/*
 * Shows the saved custom vibrations in a list and lets the user add, edit or delete them. The list
 * is a JSON array stored under the "custom_vibrate" key in private shared preferences. onStart
 * reloads it into customVibrateList each time the screen becomes visible, so entries saved by
 * FormCustomActivity appear on return. The adapter shares that same list object, so changing it
 * and calling notifyDataSetChanged refreshes the view, and deletions are written back through
 * updateList.
 */
package vn.pridenia.vibrate_custom

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import vn.pridenia.R
import vn.pridenia.databinding.ActivityListCustomBinding
import vn.pridenia.objects.CustomVibrate

class ListCustomActivity : AppCompatActivity() {
    private lateinit var activityListCustomBinding: ActivityListCustomBinding
    private lateinit var sharedPreferences: SharedPreferences
    private var listCustomAdapter: ListCustomAdapter? = null
    /**
     * The adapter holds this exact instance, so it is only cleared and refilled, never reassigned.
     */
    private var customVibrateList = ArrayList<CustomVibrate>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityListCustomBinding = ActivityListCustomBinding.inflate(layoutInflater)
        setContentView(activityListCustomBinding.root)
        title = "Cài đặt rung"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        initView()
    }

    // Loads the saved custom vibrations (stored as JSON) into the list
    private fun getCustomData(){
        sharedPreferences = getSharedPreferences(getString(R.string.app_name), Context.MODE_PRIVATE)
        val items = sharedPreferences.getString("custom_vibrate", "[]")
        val type = object : TypeToken<ArrayList<CustomVibrate>>() {}.type
        // Clearing first stops repeated reloads from duplicating entries; a missing key yields
        // "[]" and so an empty list.
        customVibrateList.clear()
        customVibrateList.addAll(Gson().fromJson(items, type))
        listCustomAdapter?.notifyDataSetChanged()
    }

    /**
     * Overwrites the stored JSON with the whole in-memory list; relies on sharedPreferences having
     * been set by getCustomData in onStart.
     */
    private fun updateList(){
        val editor = sharedPreferences.edit()
        val itemsJson = Gson().toJson(customVibrateList)
        editor.putString("custom_vibrate", itemsJson)
        editor.apply()
    }

    override fun onStart() {
        super.onStart()
        getCustomData()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun initView(){
        listCustomAdapter = ListCustomAdapter(this, 0, customVibrateList)
        activityListCustomBinding.lvListCustom.adapter = listCustomAdapter
        activityListCustomBinding.lvListCustom.setOnItemClickListener{ _, _, i, _ ->
            val dialog = AlertDialog.Builder(this)
            dialog.setTitle("Tùy chọn")
            dialog.setMessage("Bạn muốn làm gì?")
            dialog.setPositiveButton("Chỉnh sửa") { _, _ ->
                val intent = Intent(this, FormCustomActivity::class.java)
                intent.putExtra("type", "edit")
                // The tapped row's position goes along with the entry so the form can address that
                // same item.
                intent.putExtra("index", i)
                intent.putExtra("custom", customVibrateList[i])
                startActivity(intent)
            }
            dialog.setNegativeButton("Xóa") { _, _ ->
                customVibrateList.removeAt(i)
                listCustomAdapter?.notifyDataSetChanged()
                updateList()
            }
            dialog.show()
        }
        activityListCustomBinding.btnAddNew.setOnClickListener{
            val intent = Intent(this, FormCustomActivity::class.java)
            intent.putExtra("type", "new")
            startActivity(intent)
        }
    }
}
