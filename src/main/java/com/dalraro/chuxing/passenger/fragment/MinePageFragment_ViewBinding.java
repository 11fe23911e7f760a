/*
 * Connects MinePageFragment to its inflated layout. The constructor looks up each required view by
 * id, stores eight of them in the fragment's fields, and attaches a debouncing click listener to
 * eleven views, each of which forwards to the fragment's OnClick. Each clicked view is also kept
 * in a field of its own so that unbind can detach its listener. unbind works once: it nulls the
 * fragment's fields and the listener references, and a second call throws IllegalStateException.
 */
package com.dalraro.chuxing.passenger.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;

public class MinePageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to mark the bindings as cleared.
   */
  private MinePageFragment target;

  /**
   * Each of these fields holds one clicked view, kept only so that unbind can remove its listener.
   */
  private View view2131296413;

  private View view2131296698;

  private View view2131297062;

  private View view2131297065;

  private View view2131297066;

  private View view2131297069;

  private View view2131297071;

  private View view2131297075;

  private View view2131297076;

  private View view2131297077;

  private View view2131297392;

  @UiThread
  public MinePageFragment_ViewBinding(final MinePageFragment target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target, so one lookup serves both purposes.
    view = Utils.findRequiredView(source, R.id.civHeadImg, "field 'civHeadImg' and method 'OnClick'");
    target.civHeadImg = Utils.castView(view, R.id.civHeadImg, "field 'civHeadImg'", CircleImageView.class);
    view2131296413 = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a quick double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Each lookup also checks the view's type and throws with the field description if the layout
    // holds a different widget.
    target.ivShowSex = Utils.findRequiredViewAsType(source, R.id.ivShowSex, "field 'ivShowSex'", ImageView.class);
    target.tvShowNickName = Utils.findRequiredViewAsType(source, R.id.tvShowNickName, "field 'tvShowNickName'", TextView.class);
    target.llDriverType = Utils.findRequiredViewAsType(source, R.id.llDriverType, "field 'llDriverType'", LinearLayout.class);
    target.tvShowSignature = Utils.findRequiredViewAsType(source, R.id.tvShowSignature, "field 'tvShowSignature'", TextView.class);
    target.tvShowCount = Utils.findRequiredViewAsType(source, R.id.tvShowCount, "field 'tvShowCount'", TextView.class);
    target.tvShowHome = Utils.findRequiredViewAsType(source, R.id.tvShowHome, "field 'tvShowHome'", TextView.class);
    target.tvShowCompany = Utils.findRequiredViewAsType(source, R.id.tvShowCompany, "field 'tvShowCompany'", TextView.class);
    // The QR-code icon is only a click target and is never stored in a fragment field.
    view = Utils.findRequiredView(source, R.id.ivQrCode, "method 'OnClick'");
    view2131296698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMyWallet, "method 'OnClick'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlNameAuthentication, "method 'OnClick'");
    view2131297077 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDriverAuthentication, "method 'OnClick'");
    view2131297069 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlDriverRecruit, "method 'OnClick'");
    view2131297071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCarpoolGuide, "method 'OnClick'");
    view2131297066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlMerchans, "method 'OnClick'");
    view2131297075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlCallCenter, "method 'OnClick'");
    view2131297065 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlAboutOur, "method 'OnClick'");
    view2131297062 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginout, "method 'OnClick'");
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the field be cleared first while the fragment's views are still reached
    // through it.
    MinePageFragment target = this.target;
    // A second unbind fails loudly instead of hitting the listener fields, which are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from holding views of a layout that is being torn down.
    target.civHeadImg = null;
    target.ivShowSex = null;
    target.tvShowNickName = null;
    target.llDriverType = null;
    target.tvShowSignature = null;
    target.tvShowCount = null;
    target.tvShowHome = null;
    target.tvShowCompany = null;

    // Removing each listener drops the anonymous callbacks that hold the fragment, before the
    // reference to the view itself is released.
    view2131296413.setOnClickListener(null);
    view2131296413 = null;
    view2131296698.setOnClickListener(null);
    view2131296698 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297077.setOnClickListener(null);
    view2131297077 = null;
    view2131297069.setOnClickListener(null);
    view2131297069 = null;
    view2131297071.setOnClickListener(null);
    view2131297071 = null;
    view2131297066.setOnClickListener(null);
    view2131297066 = null;
    view2131297075.setOnClickListener(null);
    view2131297075 = null;
    view2131297065.setOnClickListener(null);
    view2131297065 = null;
    view2131297062.setOnClickListener(null);
    view2131297062 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
  }
}
