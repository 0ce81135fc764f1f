/*
 * Binds a CarserActivity: fourteen views are looked up in source, and each gets a debounced
 * listener that passes the clicked view to onViewClicked, so one handler serves them all. Four of
 * them, the pending entries, are also stored on the target as PendingItemView fields. The other
 * ten are held only here, so that unbind() can detach their listeners. unbind() clears the four
 * fields, detaches all fourteen listeners and then clears target, so a second call throws.
 */
package com.pelritra.dealer.activity.carser;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.PendingItemView;

/**
 * Binds the four pending-task entries. Each of them and the ten service entries calls
 * onViewClicked with its own view.
 */
public class CarserActivity_ViewBinding<T extends CarserActivity> implements Unbinder {
  /**
   * The bound activity; set to null only at the end of unbind().
   */
  protected T target;

  /**
   * Each of these fields matches one bound view and exists only so unbind() can remove that view's
   * listener.
   */
  private View createVehicleOrderView;

  private View createWarrantyOrderView;

  private View previewButtonView;

  private View insuranceStatementButtonView;

  private View brokerButtonView;

  private View vehiclePurchaseButtonView;

  private View vehicleInfoButtonView;

  private View vehicleOrderButtonView;

  private View warrantyQueryButtonView;

  private View warrantyOrderButtonView;

  private View pendingOrdersView;

  private View pendingPreviewsView;

  private View pendingPurchasesView;

  private View pendingWarrantyOrdersView;

  public CarserActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // One local is reused for each lookup while its listener is set and it is saved for unbind().
    View view;
    // findRequiredView throws if create_vehicle_order is not under source, and its message names
    // the missing binding. The same holds for each lookup below, so the layout must contain all
    // fourteen ids.
    view = finder.findRequiredView(source, R.id.create_vehicle_order, "method 'onViewClicked'");
    createVehicleOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      // Debounced: after one click, further clicks are ignored until the main thread re-enables
      // the listener, so a fast double tap runs onViewClicked once.
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.create_warranty_order, "method 'onViewClicked'");
    createWarrantyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.preview_button, "method 'onViewClicked'");
    previewButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.insurance_statement_button, "method 'onViewClicked'");
    insuranceStatementButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the nine other service entries, broker_button gives the target no field, so
    // onViewClicked must tell them apart by the id of the view it receives.
    view = finder.findRequiredView(source, R.id.broker_button, "method 'onViewClicked'");
    brokerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_purchase_button, "method 'onViewClicked'");
    vehiclePurchaseButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_info_button, "method 'onViewClicked'");
    vehicleInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.vehicle_order_button, "method 'onViewClicked'");
    vehicleOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.warranty_query_button, "method 'onViewClicked'");
    warrantyQueryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.warranty_order_button, "method 'onViewClicked'");
    warrantyOrderButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A pending entry is found once and then cast. castView throws if the view at pending_orders
    // is not a PendingItemView, so the field and the click source are the same view.
    view = finder.findRequiredView(source, R.id.pending_orders, "field 'pendingOrders' and method 'onViewClicked'");
    target.pendingOrders = finder.castView(view, R.id.pending_orders, "field 'pendingOrders'", PendingItemView.class);
    pendingOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pending_previews, "field 'pendingPreviews' and method 'onViewClicked'");
    target.pendingPreviews = finder.castView(view, R.id.pending_previews, "field 'pendingPreviews'", PendingItemView.class);
    pendingPreviewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pending_purchases, "field 'pendingPurchases' and method 'onViewClicked'");
    target.pendingPurchases = finder.castView(view, R.id.pending_purchases, "field 'pendingPurchases'", PendingItemView.class);
    pendingPurchasesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.pending_warranty_orders, "field 'pendingWarrantyOrders' and method 'onViewClicked'");
    target.pendingWarrantyOrders = finder.castView(view, R.id.pending_warranty_orders, "field 'pendingWarrantyOrders'", PendingItemView.class);
    pendingWarrantyOrdersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Reached on a second unbind(), because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are cleared first, then listeners. After this the activity must not use pendingOrders
    // or the other three until it binds again.
    target.pendingOrders = null;
    target.pendingPreviews = null;
    target.pendingPurchases = null;
    target.pendingWarrantyOrders = null;

    // Each listener is detached before the reference is dropped, so taps that arrive after unbind
    // no longer reach the target.
    createVehicleOrderView.setOnClickListener(null);
    createVehicleOrderView = null;
    createWarrantyOrderView.setOnClickListener(null);
    createWarrantyOrderView = null;
    previewButtonView.setOnClickListener(null);
    previewButtonView = null;
    insuranceStatementButtonView.setOnClickListener(null);
    insuranceStatementButtonView = null;
    brokerButtonView.setOnClickListener(null);
    brokerButtonView = null;
    vehiclePurchaseButtonView.setOnClickListener(null);
    vehiclePurchaseButtonView = null;
    vehicleInfoButtonView.setOnClickListener(null);
    vehicleInfoButtonView = null;
    vehicleOrderButtonView.setOnClickListener(null);
    vehicleOrderButtonView = null;
    warrantyQueryButtonView.setOnClickListener(null);
    warrantyQueryButtonView = null;
    warrantyOrderButtonView.setOnClickListener(null);
    warrantyOrderButtonView = null;
    pendingOrdersView.setOnClickListener(null);
    pendingOrdersView = null;
    pendingPreviewsView.setOnClickListener(null);
    pendingPreviewsView = null;
    pendingPurchasesView.setOnClickListener(null);
    pendingPurchasesView = null;
    pendingWarrantyOrdersView.setOnClickListener(null);
    pendingWarrantyOrdersView = null;

    // Cleared last; the null check at the top of unbind() depends on this to reject a repeated
    // call.
    this.target = null;
  }
}
