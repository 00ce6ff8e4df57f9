/*
 * Turns each CustomVibrate into a list row that shows its vibration count and its signal values.
 */
package vn.pridenia.vibrate_custom

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import vn.pridenia.databinding.ListCustomAdapterViewBinding
import vn.pridenia.objects.CustomVibrate

class ListCustomAdapter (context: Context, resource: Int, private val mCustomVibrate: ArrayList<CustomVibrate>) :
    ArrayAdapter<CustomVibrate>(context, resource,mCustomVibrate) {
    private val mLayoutInflater:LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    private val mViewResourceId:Int = resource
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row binding is inflated on every call, so convertView is not reused, and the
        // resource id given to the constructor has no effect on the layout.
        val bindingAdapter = ListCustomAdapterViewBinding.inflate(mLayoutInflater, parent, false)
        bindingAdapter.tvVibrateCount.text = "Số lần rung: ${mCustomVibrate[position].countVibrate}"
        // The signals are joined with commas, so [200, 100, 300] is shown as "Số tín hiệu: 200,
        // 100, 300".
        bindingAdapter.tvSignalCount.text = "Số tín hiệu: ${mCustomVibrate[position].countSignal.joinToString(", ")}"
        return bindingAdapter.root
    }

}
