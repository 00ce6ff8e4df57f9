/*
 * View binding for one device row: a check mark image plus device name and address text views on a
 * RelativeLayout root. inflate builds the row, and bind looks up the three children by ID,
 * throwing a NullPointerException that names the first missing one.
 */
package vn.pridenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pridenia.R;

public final class DeviceAdapterViewBinding implements ViewBinding {
    public final ImageView checkMark;
    private final RelativeLayout rootView;
    public final TextView tvDeviceAddress;
    public final TextView tvDeviceName;

    private DeviceAdapterViewBinding(RelativeLayout rootView, ImageView checkMark, TextView tvDeviceAddress, TextView tvDeviceName) {
        this.rootView = rootView;
        this.checkMark = checkMark;
        this.tvDeviceAddress = tvDeviceAddress;
        this.tvDeviceName = tvDeviceName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static DeviceAdapterViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When a parent is supplied with attachToParent false, the inflater still uses it to generate
     * layout parameters for the row without adding the row to it.
     */
    public static DeviceAdapterViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.device_adapter_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DeviceAdapterViewBinding bind(View rootView) {
        // Lookup order is checkMark, tvDeviceAddress, tvDeviceName; for a row missing only
        // tvDeviceName, i ends at R.id.tvDeviceName and the message names it.
        int i = R.id.checkMark;
        ImageView checkMark = (ImageView) ViewBindings.findChildViewById(rootView, R.id.checkMark);
        if (checkMark != null) {
            i = R.id.tvDeviceAddress;
            TextView tvDeviceAddress = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeviceAddress);
            if (tvDeviceAddress != null) {
                i = R.id.tvDeviceName;
                TextView tvDeviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvDeviceName);
                if (tvDeviceName != null) {
                    return new DeviceAdapterViewBinding((RelativeLayout) rootView, checkMark, tvDeviceAddress, tvDeviceName);
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an unknown ID, but i is only ever
        // set from R.id constants here.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
