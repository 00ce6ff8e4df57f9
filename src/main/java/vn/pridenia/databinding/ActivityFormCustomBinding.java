/*
 * View binding for the custom entry form: it holds the add button and two EditText fields for
 * signal and vibrate counts, looked up in bind after inflate builds the layout. bind checks the
 * views in a fixed order and throws a NullPointerException naming the first one absent from the
 * layout.
 */
package vn.pridenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pridenia.R;

public final class ActivityFormCustomBinding implements ViewBinding {
    public final Button btnAddNew;
    private final LinearLayout rootView;
    public final EditText tvSignalCount;
    public final EditText tvVibrateCount;

    private ActivityFormCustomBinding(LinearLayout rootView, Button btnAddNew, EditText tvSignalCount, EditText tvVibrateCount) {
        this.rootView = rootView;
        this.btnAddNew = btnAddNew;
        this.tvSignalCount = tvSignalCount;
        this.tvVibrateCount = tvVibrateCount;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ActivityFormCustomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then attaches only when asked, so bind always receives the
     * layout's own root rather than the parent.
     */
    public static ActivityFormCustomBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_form_custom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityFormCustomBinding bind(View rootView) {
        // Lookup order is btnAddNew, tvSignalCount, tvVibrateCount; i is advanced before each
        // lookup, so a missing tvSignalCount, for instance, reports that ID even though btnAddNew
        // was found.
        int i = R.id.btnAddNew;
        Button btnAddNew = (Button) ViewBindings.findChildViewById(rootView, R.id.btnAddNew);
        if (btnAddNew != null) {
            i = R.id.tvSignalCount;
            EditText tvSignalCount = (EditText) ViewBindings.findChildViewById(rootView, R.id.tvSignalCount);
            if (tvSignalCount != null) {
                i = R.id.tvVibrateCount;
                EditText tvVibrateCount = (EditText) ViewBindings.findChildViewById(rootView, R.id.tvVibrateCount);
                if (tvVibrateCount != null) {
                    // The root is cast to LinearLayout only after all children are found; a layout
                    // with another root type throws ClassCastException here.
                    return new ActivityFormCustomBinding((LinearLayout) rootView, btnAddNew, tvSignalCount, tvVibrateCount);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
