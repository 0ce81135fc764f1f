/*
 * Wires CityActivity's annotated views and its onClick handler to the inflated layout. The
 * constructor looks up each required view in source through Finder and stores it on the target.
 * For the three clickable views it also keeps its own reference and attaches a
 * DebouncingOnClickListener that forwards to target.onClick. unbind reverses this: it nulls the
 * target's fields, detaches those listeners and drops the target, so a second unbind throws.
 */
package com.pelritra.dealer.activity.prolate;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.echoleaf.frame.views.listview.LetterListView;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.HeaderView;

public class CityActivity_ViewBinding<T extends CityActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listeners after the target's fields have been
   * cleared.
   */
  private View gpsButtonView;

  private View currentLocationView;

  private View defaultLocationView;

  public CityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails on a missing id, and the description names the field and method in
    // that error.
    view = finder.findRequiredView(source, R.id.gps_button, "field 'gpsButton' and method 'onClick'");
    target.gpsButton = finder.castView(view, R.id.gps_button, "field 'gpsButton'", TextView.class);
    gpsButtonView = view;
    // DebouncingOnClickListener drops rapid repeat taps before forwarding to CityActivity.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.current_location, "field 'currentLocation' and method 'onClick'");
    target.currentLocation = finder.castView(view, R.id.current_location, "field 'currentLocation'", TextView.class);
    currentLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.default_location, "field 'defaultLocation' and method 'onClick'");
    target.defaultLocation = finder.castView(view, R.id.default_location, "field 'defaultLocation'", TextView.class);
    defaultLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cityListView = finder.findRequiredViewAsType(source, R.id.city_list_view, "field 'cityListView'", ListView.class);
    target.letterListView = finder.findRequiredViewAsType(source, R.id.letter_list_view, "field 'letterListView'", LetterListView.class);
    target.locationStar = finder.findRequiredViewAsType(source, R.id.location_star, "field 'locationStar'", TextView.class);
    target.header = finder.findRequiredViewAsType(source, R.id.header, "field 'header'", HeaderView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws instead of silently nulling nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.gpsButton = null;
    target.currentLocation = null;
    target.defaultLocation = null;
    target.cityListView = null;
    target.letterListView = null;
    target.locationStar = null;
    target.header = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above.
    gpsButtonView.setOnClickListener(null);
    gpsButtonView = null;
    currentLocationView.setOnClickListener(null);
    currentLocationView = null;
    defaultLocationView.setOnClickListener(null);
    defaultLocationView = null;

    this.target = null;
  }
}
