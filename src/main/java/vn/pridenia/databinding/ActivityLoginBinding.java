/*
 * View binding for the login screen: bind looks up the username and password fields and the login
 * and play-now buttons by ID once inflate has built the tree. Each field is final and set once
 * from those lookups. A missing view stops binding with a NullPointerException carrying its
 * resource name.
 */
package vn.pridenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pridenia.R;

public final class ActivityLoginBinding implements ViewBinding {
    public final Button loginBtn;
    public final EditText password;
    public final Button playNowBtn;
    private final RelativeLayout rootView;
    public final EditText userName;

    private ActivityLoginBinding(RelativeLayout rootView, Button loginBtn, EditText password, Button playNowBtn, EditText userName) {
        this.rootView = rootView;
        this.loginBtn = loginBtn;
        this.password = password;
        this.playNowBtn = playNowBtn;
        this.userName = userName;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form for a standalone screen: no parent, nothing attached.
     */
    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityLoginBinding bind(View rootView) {
        // Lookups go loginBtn, password, playNowBtn, userName, in alphabetical ID order; each
        // nested check updates i first, so with password present but playNowBtn absent, the error
        // names playNowBtn.
        int i = R.id.loginBtn;
        Button loginBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.loginBtn);
        if (loginBtn != null) {
            i = R.id.password;
            EditText password = (EditText) ViewBindings.findChildViewById(rootView, R.id.password);
            if (password != null) {
                i = R.id.playNowBtn;
                Button playNowBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.playNowBtn);
                if (playNowBtn != null) {
                    i = R.id.userName;
                    EditText userName = (EditText) ViewBindings.findChildViewById(rootView, R.id.userName);
                    if (userName != null) {
                        // All four were found: the root is cast to RelativeLayout and the views
                        // are passed in the constructor's order.
                        return new ActivityLoginBinding((RelativeLayout) rootView, loginBtn, password, playNowBtn, userName);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
