/*
 * View binding for the Bluetooth device screen: inflate builds the layout tree, and bind looks up
 * the two buttons and the device list by ID and keeps them as public fields for an activity to
 * use. The LinearLayout root is also exposed as activityMain. bind fails fast with a
 * NullPointerException naming the first required view it cannot find.
 */
package vn.pridenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pridenia.R;

public final class ActivityBluetoothBinding implements ViewBinding {
    /**
     * Same object as rootView, exposed under the root's own layout ID.
     */
    public final LinearLayout activityMain;
    public final Button btnFindUnpairedDevices;
    public final Button btnStartConnection;
    private final LinearLayout rootView;
    public final ListView lvNewDevices;

    private ActivityBluetoothBinding(LinearLayout rootView, LinearLayout activityMain, Button btnFindUnpairedDevices, Button btnStartConnection, ListView lvNewDevices) {
        this.rootView = rootView;
        this.activityMain = activityMain;
        this.btnFindUnpairedDevices = btnFindUnpairedDevices;
        this.btnStartConnection = btnStartConnection;
        this.lvNewDevices = lvNewDevices;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent, so the root's layout parameters are not resolved against any
     * container.
     */
    public static ActivityBluetoothBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityBluetoothBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_bluetooth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityBluetoothBinding bind(View rootView) {
        LinearLayout activityMain = (LinearLayout) rootView;
        // i always holds the ID currently being searched, so when a lookup returns null the
        // exception below names that view; for example, a missing lvNewDevices leaves i at
        // R.id.lvNewDevices.
        int i = R.id.btnFindUnpairedDevices;
        Button btnFindUnpairedDevices = (Button) ViewBindings.findChildViewById(rootView, R.id.btnFindUnpairedDevices);
        if (btnFindUnpairedDevices != null) {
            i = R.id.btnStartConnection;
            Button btnStartConnection = (Button) ViewBindings.findChildViewById(rootView, R.id.btnStartConnection);
            if (btnStartConnection != null) {
                i = R.id.lvNewDevices;
                ListView lvNewDevices = (ListView) ViewBindings.findChildViewById(rootView, R.id.lvNewDevices);
                if (lvNewDevices != null) {
                    return new ActivityBluetoothBinding((LinearLayout) rootView, activityMain, btnFindUnpairedDevices, btnStartConnection, lvNewDevices);
                }
            }
        }
        // getResourceName yields the full package:type/entry name, e.g.
        // vn.pridenia:id/btnStartConnection.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
