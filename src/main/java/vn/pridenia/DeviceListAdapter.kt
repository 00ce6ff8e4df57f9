package vn.pridenia

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import vn.pridenia.databinding.DeviceAdapterViewBinding

/**
 * mDevices is the screen's own list; the check mark shows on selectedPosition alone.
 */
class DeviceListAdapter(context: Context, resource: Int, private val mDevices: ArrayList<BluetoothDevice>) :
    ArrayAdapter<BluetoothDevice>(context, resource, mDevices) {
    private val mLayoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    var selectedPosition = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val bindingAdapter = DeviceAdapterViewBinding.inflate(mLayoutInflater, parent, false)
        bindingAdapter.tvDeviceName.text = mDevices[position].name ?: ""
        bindingAdapter.tvDeviceAddress.text = mDevices[position].address
        bindingAdapter.checkMark.visibility = if (position == selectedPosition) View.VISIBLE else View.GONE
        return bindingAdapter.root
    }
}
