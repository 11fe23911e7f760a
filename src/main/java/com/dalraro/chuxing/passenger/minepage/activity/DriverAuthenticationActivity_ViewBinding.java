/*
 * Connects DriverAuthenticationActivity to its layout. The constructor finds each required view by
 * id, casts it to the field's type and stores it on the activity. Clickable views also get a
 * debouncing listener that passes the clicked view to target.Onclick, and they are kept in private
 * fields here. unbind uses those fields to detach the listeners, then clears the activity's view
 * fields. It works once: a second call throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;

/**
 * Implements Unbinder, so the owner releases every binding through one unbind call.
 */
public class DriverAuthenticationActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled. unbind sets it to null, and that null marks the bindings as already
   * cleared.
   */
  private DriverAuthenticationActivity target;

  /**
   * Click targets are held apart from the activity's fields so unbind can remove their listeners.
   * ivBackView has no matching activity field and exists only here.
   */
  private View locationRelativeLayoutView;
  private View ivTrivelListenceScanView;
  private View btnSubmitView;
  private View ivDriverScanView;
  private View rlSelectDriveTypeView;
  private View rlFirstGetDriverListenceTimeView;
  private View rlDriverListenceCutOffDataView;
  private View rlSelectCarTypeView;
  private View rlSelectCarColorView;
  private View rlRegistrationDateView;
  private View tvrenzhengView;
  private View tvAddPhotoView;
  private View tvAddPhoto2View;
  private View ivBackView;

  @UiThread
  public DriverAuthenticationActivity_ViewBinding(DriverAuthenticationActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root for every lookup. Each lookup is required, so an id absent from the layout
   * makes construction fail with an exception naming the field.
   */
  @UiThread
  public DriverAuthenticationActivity_ViewBinding(final DriverAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    // Clickable views follow four steps: find, cast into the activity field, remember the view
    // here, attach the listener. The description string names both the field and Onclick for error
    // messages.
    view = Utils.findRequiredView(source, R.id.driver_authentication_location_RelativeLayout, "field 'locationRelativeLayout' and method 'Onclick'");
    target.locationRelativeLayout = Utils.castView(view, R.id.driver_authentication_location_RelativeLayout, "field 'locationRelativeLayout'", RelativeLayout.class);
    locationRelativeLayoutView = view;
    // The debouncing listener ignores clicks that come before the previous one has been reset on
    // the main thread, so rapid taps reach Onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click handler calls the same Onclick with the clicked view, so the activity must
        // branch on the view's id.
        target.Onclick(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call, and no view field is kept
    // for them here.
    target.locationTextView = Utils.findRequiredViewAsType(source, R.id.driver_authentication_location_TextView, "field 'locationTextView'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.iv_success = Utils.findRequiredViewAsType(source, R.id.iv_success, "field 'iv_success'", ImageView.class);
    target.iv_tips = Utils.findRequiredViewAsType(source, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    target.tv_check_info = Utils.findRequiredViewAsType(source, R.id.tv_check_info, "field 'tv_check_info'", TextView.class);
    target.ivDriverAuthenStatus = Utils.findRequiredViewAsType(source, R.id.ivDriverAuthenStatus, "field 'ivDriverAuthenStatus'", ImageView.class);
    target.etDriverName = Utils.findRequiredViewAsType(source, R.id.etDriverName, "field 'etDriverName'", EditText.class);
    target.etDriverNumber = Utils.findRequiredViewAsType(source, R.id.etDriverNumber, "field 'etDriverNumber'", EditText.class);
    target.tv_car_type = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'tv_car_type'", TextView.class);
    target.tv_first_issue_date = Utils.findRequiredViewAsType(source, R.id.tv_first_issue_date, "field 'tv_first_issue_date'", TextView.class);
    target.tv_effective_date = Utils.findRequiredViewAsType(source, R.id.tv_effective_date, "field 'tv_effective_date'", TextView.class);
    target.ivShowDriverLicence = Utils.findRequiredViewAsType(source, R.id.ivShowDriverLicence, "field 'ivShowDriverLicence'", ImageView.class);
    target.iv_certification_status_2 = Utils.findRequiredViewAsType(source, R.id.iv_certification_status_2, "field 'iv_certification_status_2'", ImageView.class);
    // The travel-licence scan icon is both stored on the activity and wired to Onclick.
    view = Utils.findRequiredView(source, R.id.ivTrivelListenceScan, "field 'ivTrivelListenceScan' and method 'Onclick'");
    target.ivTrivelListenceScan = Utils.castView(view, R.id.ivTrivelListenceScan, "field 'ivTrivelListenceScan'", ImageView.class);
    ivTrivelListenceScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    target.etCarNumber = Utils.findRequiredViewAsType(source, R.id.etCarNumber, "field 'etCarNumber'", EditText.class);
    // Bound as EditText, so the view with this id in the layout must be an EditText or the cast
    // throws.
    target.tvCarBrand = Utils.findRequiredViewAsType(source, R.id.tvCarBrand, "field 'tvCarBrand'", EditText.class);
    target.tvCarColor = Utils.findRequiredViewAsType(source, R.id.tvCarColor, "field 'tvCarColor'", TextView.class);
    target.tv_car_owner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tv_car_owner'", EditText.class);
    target.tv_register_date = Utils.findRequiredViewAsType(source, R.id.tv_register_date, "field 'tv_register_date'", TextView.class);
    target.ivShowTravelLicenen = Utils.findRequiredViewAsType(source, R.id.ivShowTravelLicenen, "field 'ivShowTravelLicenen'", ImageView.class);
    // The submit button goes through the same Onclick as the pickers. Only the view id tells the
    // activity to submit.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btn_submit' and method 'Onclick'");
    target.btn_submit = Utils.castView(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Wired the same way as ivTrivelListenceScan, for the driver licence scan icon.
    view = Utils.findRequiredView(source, R.id.ivDriverScan, "field 'ivDriverScan' and method 'Onclick'");
    target.ivDriverScan = Utils.castView(view, R.id.ivDriverScan, "field 'ivDriverScan'", ImageView.class);
    ivDriverScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The rows from here to rlRegistrationDate all open pickers through Onclick. Each one is cast
    // to RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rlSelectDriveType, "field 'rlSelectDriveType' and method 'Onclick'");
    target.rlSelectDriveType = Utils.castView(view, R.id.rlSelectDriveType, "field 'rlSelectDriveType'", RelativeLayout.class);
    rlSelectDriveTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlFirstGetDriverListenceTime, "field 'rlFirstGetDriverListenceTime' and method 'Onclick'");
    target.rlFirstGetDriverListenceTime = Utils.castView(view, R.id.rlFirstGetDriverListenceTime, "field 'rlFirstGetDriverListenceTime'", RelativeLayout.class);
    rlFirstGetDriverListenceTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDriverListenceCutOffData, "field 'rlDriverListenceCutOffData' and method 'Onclick'");
    target.rlDriverListenceCutOffData = Utils.castView(view, R.id.rlDriverListenceCutOffData, "field 'rlDriverListenceCutOffData'", RelativeLayout.class);
    rlDriverListenceCutOffDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectCarType, "field 'rlSelectCarType' and method 'Onclick'");
    target.rlSelectCarType = Utils.castView(view, R.id.rlSelectCarType, "field 'rlSelectCarType'", RelativeLayout.class);
    rlSelectCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlSelectCarColor, "field 'rlSelectCarColor' and method 'Onclick'");
    target.rlSelectCarColor = Utils.castView(view, R.id.rlSelectCarColor, "field 'rlSelectCarColor'", RelativeLayout.class);
    rlSelectCarColorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlRegistrationDate, "field 'rlRegistrationDate' and method 'Onclick'");
    target.rlRegistrationDate = Utils.castView(view, R.id.rlRegistrationDate, "field 'rlRegistrationDate'", RelativeLayout.class);
    rlRegistrationDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // llNoAuthen is bound without a click handler, so it is cleared in unbind but has no listener
    // to detach.
    target.llNoAuthen = Utils.findRequiredViewAsType(source, R.id.llNoAuthen, "field 'llNoAuthen'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvrenzheng, "field 'tvrenzheng' and method 'Onclick'");
    target.tvrenzheng = Utils.castView(view, R.id.tvrenzheng, "field 'tvrenzheng'", TextView.class);
    tvrenzhengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // The field tvAddPhoto is bound to the id tv_add_licence. The description strings use the
    // field name, so error messages name tvAddPhoto.
    view = Utils.findRequiredView(source, R.id.tv_add_licence, "field 'tvAddPhoto' and method 'Onclick'");
    target.tvAddPhoto = Utils.castView(view, R.id.tv_add_licence, "field 'tvAddPhoto'", TextView.class);
    tvAddPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // Same pattern for tvAddPhoto2, bound to the id tv_add_licence2.
    view = Utils.findRequiredView(source, R.id.tv_add_licence2, "field 'tvAddPhoto2' and method 'Onclick'");
    target.tvAddPhoto2 = Utils.castView(view, R.id.tv_add_licence2, "field 'tvAddPhoto2'", TextView.class);
    tvAddPhoto2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
    // ivBack gets only a click binding. The activity has no field for it, so the description
    // mentions just the method.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'Onclick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before anything else. A second call
    // then sees null and throws before touching any view.
    DriverAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to its views, so nothing bound here is reachable through the
    // activity afterwards.
    target.locationRelativeLayout = null;
    target.locationTextView = null;
    target.tvTitle = null;
    target.iv_success = null;
    target.iv_tips = null;
    target.tv_check_info = null;
    target.ivDriverAuthenStatus = null;
    target.etDriverName = null;
    target.etDriverNumber = null;
    target.tv_car_type = null;
    target.tv_first_issue_date = null;
    target.tv_effective_date = null;
    target.ivShowDriverLicence = null;
    target.iv_certification_status_2 = null;
    target.ivTrivelListenceScan = null;
    target.etCarNumber = null;
    target.tvCarBrand = null;
    target.tvCarColor = null;
    target.tv_car_owner = null;
    target.tv_register_date = null;
    target.ivShowTravelLicenen = null;
    target.btn_submit = null;
    target.ivDriverScan = null;
    target.rlSelectDriveType = null;
    target.rlFirstGetDriverListenceTime = null;
    target.rlDriverListenceCutOffData = null;
    target.rlSelectCarType = null;
    target.rlSelectCarColor = null;
    target.rlRegistrationDate = null;
    target.llNoAuthen = null;
    target.tvrenzheng = null;
    target.tvAddPhoto = null;
    target.tvAddPhoto2 = null;

    // Each listener holds the target, so removing it breaks the link from the view back to the
    // activity. The view field is then cleared.
    locationRelativeLayoutView.setOnClickListener(null);
    locationRelativeLayoutView = null;
    ivTrivelListenceScanView.setOnClickListener(null);
    ivTrivelListenceScanView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivDriverScanView.setOnClickListener(null);
    ivDriverScanView = null;
    rlSelectDriveTypeView.setOnClickListener(null);
    rlSelectDriveTypeView = null;
    rlFirstGetDriverListenceTimeView.setOnClickListener(null);
    rlFirstGetDriverListenceTimeView = null;
    rlDriverListenceCutOffDataView.setOnClickListener(null);
    rlDriverListenceCutOffDataView = null;
    rlSelectCarTypeView.setOnClickListener(null);
    rlSelectCarTypeView = null;
    rlSelectCarColorView.setOnClickListener(null);
    rlSelectCarColorView = null;
    rlRegistrationDateView.setOnClickListener(null);
    rlRegistrationDateView = null;
    tvrenzhengView.setOnClickListener(null);
    tvrenzhengView = null;
    tvAddPhotoView.setOnClickListener(null);
    tvAddPhotoView = null;
    tvAddPhoto2View.setOnClickListener(null);
    tvAddPhoto2View = null;
    // The back button is released like the others, although it had no activity field to clear
    // above.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
