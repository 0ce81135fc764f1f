package com.pelritra.dealer.activity.launch;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.pelritra.dealer.R;
import com.pelritra.dealer.prolate.view.NestRadioGroup;

/**
 * Fills the target's bound view fields and wires the index button's click to onViewClicked. unbind
 * clears all of them again.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;
  
  private View indexBarButton;
  
  public MainActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;
    
    // findRequired* throws if the view is missing or of another type; the quoted text names the
    // field in that error.
    target.indexBarGropups = ((NestRadioGroup)finder.findRequiredViewAsType(source, R.id.index_bar_gropups, "field 'indexBarGropups'", NestRadioGroup.class));
    target.hasUnread = finder.findRequiredView(source, R.id.has_unread, "field 'hasUnread'");
    target.indexBar = ((RadioButton)finder.findRequiredViewAsType(source, R.id.index_bar, "field 'indexBar'", RadioButton.class));
    target.indexBarChecked = ((ImageView)finder.findRequiredViewAsType(source, R.id.index_bar_checked, "field 'indexBarChecked'", ImageView.class));
    View view = finder.findRequiredView(source, R.id.index_bar_button, "method 'onViewClicked'");
    this.indexBarButton = view;
    // Debounced so close repeat taps call onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View p0)
      {
        target.onViewClicked();
      }
    });
  }
  
  public void unbind()
  {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.indexBarGropups = null;
    target.hasUnread = null;
    target.indexBar = null;
    target.indexBarChecked = null;
    
    this.indexBarButton.setOnClickListener(null);
    this.indexBarButton = null;
    
    this.target = null;
  }
}
