/*
 * Attaches IndexFragment's refresh layout, scroll target, advert pager, sell-car list, page
 * indicator and status bar to its fields. Clicks on six entry buttons are routed to onViewClicked,
 * which must tell them apart by view id. Every view is required, so a layout missing any of them
 * fails the bind. unbind clears the six fields and detaches the six listeners, and may run only
 * once.
 */
package com.pelritra.dealer.activity.index;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.AutoScrollViewPager;
import com.pelritra.dealer.prolate.view.CirclePageIndicator;
import com.pelritra.dealer.prolate.view.StatusBarView;

/**
 * Binds the index page views. The six entry buttons call onViewClicked; none of them is a field.
 */
public class IndexFragment_ViewBinding<T extends IndexFragment> implements Unbinder {
  protected T target;

  /**
   * The six button views below are kept only so unbind can remove their listeners.
   */
  private View searchButtonView;

  private View sourceButtonView;

  private View rummageButtonView;

  private View publishButtonView;

  private View seeMoreButtonView;

  private View financialButtonView;

  public IndexFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The field name differs from the id: R.id.swipeToLoadLayout is bound to refreshLayout.
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    // R.id.swipe_target is the swipe layout's scroll target, bound as a NestedScrollView.
    target.swipeTarget = finder.findRequiredViewAsType(source, R.id.swipe_target, "field 'swipeTarget'", NestedScrollView.class);
    target.advertViewPager = finder.findRequiredViewAsType(source, R.id.advert_view_pager, "field 'advertViewPager'", AutoScrollViewPager.class);
    target.sellCarListView = finder.findRequiredViewAsType(source, R.id.sellcar_list_view, "field 'sellCarListView'", RecyclerView.class);
    target.indicator = finder.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicator'", CirclePageIndicator.class);
    target.statusBar = finder.findRequiredViewAsType(source, R.id.status_bar, "field 'statusBar'", StatusBarView.class);
    // Each button is looked up, stored, then given a debounced listener; the same three steps
    // repeat for all six.
    view = finder.findRequiredView(source, R.id.search_button, "method 'onViewClicked'");
    searchButtonView = view;
    // The debouncing listener ignores a click that follows too closely on another debounced click,
    // so quick taps on two entries don't both fire.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.source_button, "method 'onViewClicked'");
    sourceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rummage_button, "method 'onViewClicked'");
    rummageButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.publish_button, "method 'onViewClicked'");
    publishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.see_more_button, "method 'onViewClicked'");
    seeMoreButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.financial_button, "method 'onViewClicked'");
    financialButtonView = view;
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
    // A second unbind throws, since the first cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.refreshLayout = null;
    target.swipeTarget = null;
    target.advertViewPager = null;
    target.sellCarListView = null;
    target.indicator = null;
    target.statusBar = null;

    // Each listener is removed before its view reference is dropped, so no button keeps a
    // reference to the fragment.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    sourceButtonView.setOnClickListener(null);
    sourceButtonView = null;
    rummageButtonView.setOnClickListener(null);
    rummageButtonView = null;
    publishButtonView.setOnClickListener(null);
    publishButtonView = null;
    seeMoreButtonView.setOnClickListener(null);
    seeMoreButtonView = null;
    financialButtonView.setOnClickListener(null);
    financialButtonView = null;

    this.target = null;
  }
}
