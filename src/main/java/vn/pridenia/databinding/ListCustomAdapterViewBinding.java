/*
 * Binds the list_custom_adapter_view layout to typed references for its root RelativeLayout and
 * two TextViews. The inflate methods create the view and pass it to bind, which looks up each
 * child by ID and throws if one is missing.
 */
package vn.pridenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import vn.pridenia.R;

public final class ListCustomAdapterViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSignalCount;

  @NonNull
  public final TextView tvVibrateCount;

  private ListCustomAdapterViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvSignalCount, @NonNull TextView tvVibrateCount) {
    this.rootView = rootView;
    this.tvSignalCount = tvSignalCount;
    this.tvVibrateCount = tvVibrateCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListCustomAdapterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListCustomAdapterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the root handed to bind is
    // always the inflated layout; when attachToParent is true, a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.list_custom_adapter_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListCustomAdapterViewBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tvSignalCount;
      TextView tvSignalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignalCount == null) {
        break missingId;
      }

      id = R.id.tvVibrateCount;
      TextView tvVibrateCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVibrateCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException.
      return new ListCustomAdapterViewBinding((RelativeLayout) rootView, tvSignalCount,
          tvVibrateCount);
    }
    // Turns the failing ID into its full resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
