/*
 * View binding for the main screen: inflate builds the layout, and bind looks up sixteen child
 * views by ID and stores them as public final fields. These are mostly buttons, plus account and
 * vibrate-count text views, a vibrate layout and an overlay layout. The lookups run in a fixed
 * nested order and stop at the first missing view, which is reported by resource name in a
 * NullPointerException. The RelativeLayout root is kept privately and returned by getRoot.
 */
package vn.pridenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pridenia.R;

public final class ActivityMainBinding implements ViewBinding {
    /**
     * Each public field holds the view found under the ID of the same name; all are non-null once
     * construction succeeds.
     */
    public final Button btnCancelVibrate;
    /**
     * Typed as ImageButton, so the layout must declare an ImageButton or subclass at this ID or
     * the cast in bind fails.
     */
    public final ImageButton btnConfigMode;
    public final Button btnLogout;
    public final Button btnMode;
    public final Button btnOpenConnect;
    /**
     * Typed as AppCompatButton rather than Button, so the cast in bind requires an AppCompatButton
     * or subclass at this ID.
     */
    public final AppCompatButton btnOpenConnect2;
    public final Button btnShowBluetooth;
    public final Button btnStart;
    public final Button btnVibrateLength;
    public final Button r4;
    public final Button r6;
    private final RelativeLayout rootView;
    public final TextView tvAccount;
    /**
     * A distinct view from tvVibrateCountOverlay; bind requires both to be present.
     */
    public final TextView tvVibrateCount;
    public final TextView tvVibrateCountOverlay;
    /**
     * Typed LinearLayout; bind casts the view at R.id.vibrateLayout to it.
     */
    public final LinearLayout vibrateLayout;
    public final RelativeLayout viewOverlay;

    /**
     * Private: instances come only from bind, which guarantees every argument is non-null.
     */
    private ActivityMainBinding(RelativeLayout rootView, Button btnCancelVibrate, ImageButton btnConfigMode, Button btnLogout, Button btnMode, Button btnOpenConnect, AppCompatButton btnOpenConnect2, Button btnShowBluetooth, Button btnStart, Button btnVibrateLength, Button r4, Button r6, TextView tvAccount, TextView tvVibrateCount, TextView tvVibrateCountOverlay, LinearLayout vibrateLayout, RelativeLayout viewOverlay) {
        this.rootView = rootView;
        this.btnCancelVibrate = btnCancelVibrate;
        this.btnConfigMode = btnConfigMode;
        this.btnLogout = btnLogout;
        this.btnMode = btnMode;
        this.btnOpenConnect = btnOpenConnect;
        this.btnOpenConnect2 = btnOpenConnect2;
        this.btnShowBluetooth = btnShowBluetooth;
        this.btnStart = btnStart;
        this.btnVibrateLength = btnVibrateLength;
        this.r4 = r4;
        this.r6 = r6;
        this.tvAccount = tvAccount;
        this.tvVibrateCount = tvVibrateCount;
        this.tvVibrateCountOverlay = tvVibrateCountOverlay;
        this.vibrateLayout = vibrateLayout;
        this.viewOverlay = viewOverlay;
    }

    /**
     * Returns the layout root captured in bind, the same view that was passed to bind.
     */
    @Override // androidx.viewbinding.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Builds a detached tree with no parent; the caller attaches getRoot itself.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches; adding the root with addView only when requested keeps root
     * pointing at the inflated layout, which bind needs.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        // i is reassigned just before each lookup, so it always names the view being searched; the
        // chain of nested ifs means the first null ends the search and falls through to the throw
        // at the bottom.
        int i = R.id.btnCancelVibrate;
        Button btnCancelVibrate = (Button) ViewBindings.findChildViewById(rootView, R.id.btnCancelVibrate);
        if (btnCancelVibrate != null) {
            i = R.id.btnConfigMode;
            ImageButton btnConfigMode = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.btnConfigMode);
            if (btnConfigMode != null) {
                i = R.id.btnLogout;
                Button btnLogout = (Button) ViewBindings.findChildViewById(rootView, R.id.btnLogout);
                if (btnLogout != null) {
                    i = R.id.btnMode;
                    Button btnMode = (Button) ViewBindings.findChildViewById(rootView, R.id.btnMode);
                    if (btnMode != null) {
                        i = R.id.btnOpenConnect;
                        Button btnOpenConnect = (Button) ViewBindings.findChildViewById(rootView, R.id.btnOpenConnect);
                        if (btnOpenConnect != null) {
                            i = R.id.btnOpenConnect2;
                            // The cast to AppCompatButton throws ClassCastException, not the
                            // NullPointerException below, if a widget of another type holds this
                            // ID.
                            AppCompatButton btnOpenConnect2 = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.btnOpenConnect2);
                            if (btnOpenConnect2 != null) {
                                i = R.id.btnShowBluetooth;
                                Button btnShowBluetooth = (Button) ViewBindings.findChildViewById(rootView, R.id.btnShowBluetooth);
                                if (btnShowBluetooth != null) {
                                    i = R.id.btnStart;
                                    Button btnStart = (Button) ViewBindings.findChildViewById(rootView, R.id.btnStart);
                                    if (btnStart != null) {
                                        i = R.id.btnVibrateLength;
                                        Button btnVibrateLength = (Button) ViewBindings.findChildViewById(rootView, R.id.btnVibrateLength);
                                        if (btnVibrateLength != null) {
                                            i = R.id.r4;
                                            Button r4 = (Button) ViewBindings.findChildViewById(rootView, R.id.r4);
                                            if (r4 != null) {
                                                i = R.id.r6;
                                                Button r6 = (Button) ViewBindings.findChildViewById(rootView, R.id.r6);
                                                if (r6 != null) {
                                                    // Example: if every view through r6 is found but
                                                    // tvAccount is absent, i equals R.id.tvAccount when
                                                    // the chain exits, and the message ends with
                                                    // id/tvAccount.
                                                    i = R.id.tvAccount;
                                                    TextView tvAccount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvAccount);
                                                    if (tvAccount != null) {
                                                        i = R.id.tvVibrateCount;
                                                        TextView tvVibrateCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVibrateCount);
                                                        if (tvVibrateCount != null) {
                                                            i = R.id.tvVibrateCountOverlay;
                                                            TextView tvVibrateCountOverlay = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvVibrateCountOverlay);
                                                            if (tvVibrateCountOverlay != null) {
                                                                i = R.id.vibrateLayout;
                                                                LinearLayout vibrateLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vibrateLayout);
                                                                if (vibrateLayout != null) {
                                                                    i = R.id.viewOverlay;
                                                                    RelativeLayout viewOverlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.viewOverlay);
                                                                    if (viewOverlay != null) {
                                                                        // Reached only when all sixteen lookups succeeded;
                                                                        // the root is cast to RelativeLayout, so a layout
                                                                        // with another root type throws ClassCastException
                                                                        // here.
                                                                        return new ActivityMainBinding((RelativeLayout) rootView, btnCancelVibrate, btnConfigMode, btnLogout, btnMode, btnOpenConnect, btnOpenConnect2, btnShowBluetooth, btnStart, btnVibrateLength, r4, r6, tvAccount, tvVibrateCount, tvVibrateCountOverlay, vibrateLayout, viewOverlay);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID whose lookup failed, because it is assigned before each
        // findChildViewById call and never after a success.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
