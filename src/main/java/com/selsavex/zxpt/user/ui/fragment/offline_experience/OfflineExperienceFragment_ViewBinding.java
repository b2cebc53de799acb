/*
 * Fills OfflineExperienceFragment's mMapView from the view with id mapView when it is constructed,
 * and clears that field on unbind. findRequiredViewAsType fails when the view is missing or has
 * another type.
 */
package com.selsavex.zxpt.user.ui.fragment.offline_experience;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.mapview.CustomMapView;

public class OfflineExperienceFragment_ViewBinding<T extends OfflineExperienceFragment> implements Unbinder {
  protected T target;

  public OfflineExperienceFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.mMapView = finder.findRequiredViewAsType(source, R.id.mapView, "field 'mMapView'", CustomMapView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here instead of clearing
    // the field twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
