/*
 * View binding for the custom list screen, holding the add button and the ListView of custom
 * entries. inflate builds the layout and passes its root to bind, which requires both children and
 * throws a NullPointerException naming whichever is absent first.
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

public final class ActivityListCustomBinding implements ViewBinding {
    public final Button btnAddNew;
    public final ListView lvListCustom;
    private final LinearLayout rootView;

    private ActivityListCustomBinding(LinearLayout rootView, Button btnAddNew, ListView lvListCustom) {
        this.rootView = rootView;
        this.btnAddNew = btnAddNew;
        this.lvListCustom = lvListCustom;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityListCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityListCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_list_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Only two lookups: if btnAddNew is missing, the message names btnAddNew and lvListCustom is
     * never searched; if only lvListCustom is missing, i has already moved to its ID.
     */
    public static ActivityListCustomBinding bind(View rootView) {
        int i = R.id.btnAddNew;
        Button btnAddNew = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAddNew);
        if (btnAddNew != null) {
            i = R.id.lvListCustom;
            ListView lvListCustom = (ListView) ViewBindings.findChildViewById(rootView, R.id.lvListCustom);
            if (lvListCustom != null) {
                return new ActivityListCustomBinding((LinearLayout) rootView, btnAddNew, lvListCustom);
            }
        }
        // Reached only when a lookup returned null; i then identifies the missing view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
