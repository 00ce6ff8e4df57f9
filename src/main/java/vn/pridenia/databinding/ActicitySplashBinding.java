/*
 * View binding for the splash layout, whose root is a RelativeLayout with no child views bound;
 * the inflate overloads build the view tree and hand it to bind, which wraps the root.
 */
package vn.pridenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import vn.pridenia.R;

public final class ActicitySplashBinding implements ViewBinding {
    private final RelativeLayout rootView;

    private ActicitySplashBinding(RelativeLayout rootView) {
        this.rootView = rootView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ActicitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always told not to attach, so the root is added by hand only when
     * attachToParent is true; a null parent with attachToParent true fails at addView.
     */
    public static ActicitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.acticity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActicitySplashBinding bind(View rootView) {
        if (rootView != null) {
            return new ActicitySplashBinding((RelativeLayout) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
