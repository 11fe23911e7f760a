/*
 * Binds the profile screen's widgets from a view tree into fields of the given activity. It also
 * sends clicks on the back button and on every editable row to the activity's single onViewClicked
 * handler. The constructor looks up each view by resource id and stores the text views and the
 * circular avatar on the target. It keeps its own references to the clickable rows so that unbind
 * can later detach their listeners. unbind clears the target's fields and these listeners in one
 * pass and works only once per binding; a second call throws.
 */
package com.dalraro.chuxing.passenger.minepage.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;

/**
 * Holds the activity and every clickable view wired in the constructor, so unbind can undo exactly
 * what was set up and nothing else.
 */
public class UserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect that it has
     * already run.
     */
    private UserInfoActivity target;

    /**
     * References to the clickable views exist only so unbind can remove their listeners; the
     * activity never receives these row views, including rl_emotion and rl_business, only the text
     * views inside them.
     */
    private View ivBackView;
    private View rlHeadImgView;
    private View rlNameView;
    private View rlSexView;
    private View rlSignatureView;
    private View rlBirthdayView;
    private View rlHometownView;
    private View rlHomeView;
    private View rlCompanyView;
    private View rlEmilView;
    private View rlWeChatView;
    private View rlHobbyView;
    private View rl_emotion;
    private View rl_business;

    /**
     * Searches from the window's decor view, so every id below must already be present in the
     * inflated content; called before the layout is set, the first required lookup fails.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. If an id is missing under source, or the view has the wrong class,
     * ButterKnife throws an IllegalStateException that names the field or method from the
     * description string. Construction then fails as a whole, with no null field left behind.
     */
    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        // One local variable is reused for each clickable view; each result is copied into its
        // field before the next lookup overwrites it.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.civHeadImg = Utils.findRequiredViewAsType(source, R.id.civ_head_img, "field 'civHeadImg'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvHometown = Utils.findRequiredViewAsType(source, R.id.tv_hometown, "field 'tvHometown'", TextView.class);
        target.tvHome = Utils.findRequiredViewAsType(source, R.id.tv_home, "field 'tvHome'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        // tvLoginPhone, like tvTitle, is bound for display only: no row around it gets a click
        // listener in this constructor, so tapping the login phone does nothing through this
        // binding.
        target.tvLoginPhone = Utils.findRequiredViewAsType(source, R.id.tv_loginPhone, "field 'tvLoginPhone'", TextView.class);
        target.tvEmil = Utils.findRequiredViewAsType(source, R.id.tv_emil, "field 'tvEmil'", TextView.class);
        target.tv_emotion = Utils.findRequiredViewAsType(source, R.id.tv_emotion, "field 'tv_emotion'", TextView.class);
        target.tv_business = Utils.findRequiredViewAsType(source, R.id.tv_business, "field 'tv_business'", TextView.class);
        target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tv_hobby'", TextView.class);
        target.tvWeChat = Utils.findRequiredViewAsType(source, R.id.tvWeChat, "field 'tvWeChat'", TextView.class);
        // Every listener forwards the clicked view itself, so onViewClicked has to tell the back
        // button and the rows apart by v.getId(). The debouncing base class drops a click that
        // arrives before an earlier debounced click has been re-enabled, which stops a double tap
        // from opening an editor twice.
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_head_img, "method 'onViewClicked'");
        rlHeadImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_name, "method 'onViewClicked'");
        rlNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClicked'");
        rlSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onViewClicked'");
        rlSignatureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_birthday, "method 'onViewClicked'");
        rlBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The emotion row is wired between birthday and hometown. This order only affects which
        // missing id is reported first, because every view is looked up independently.
        view = Utils.findRequiredView(source, R.id.rl_emotion, "method 'onViewClicked'");
        rl_emotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hometown, "method 'onViewClicked'");
        rlHometownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_home, "method 'onViewClicked'");
        rlHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
        rlCompanyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_emil, "method 'onViewClicked'");
        rlEmilView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlWeChat, "method 'onViewClicked'");
        rlWeChatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_hobby, "method 'onViewClicked'");
        rlHobbyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The business row is the last one wired; after this point every row field is non-null,
        // which unbind relies on when it dereferences each one without a check.
        view = Utils.findRequiredView(source, R.id.rl_business, "method 'onViewClicked'");
        rl_business = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once, while this binding still holds its view references. The
     * listeners removed here are anonymous classes that capture the activity, so clearing them
     * stops the views from keeping the activity reachable.
     */
    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the field can be nulled immediately; a repeated
        // or re-entrant call then finds null and throws instead of clearing twice.
        UserInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the activity's fields means any later access from the activity to these views
        // fails with a NullPointerException instead of touching a detached layout.
        target.tvTitle = null;
        target.civHeadImg = null;
        target.tvName = null;
        target.tvSex = null;
        target.tvSignature = null;
        target.tvBirthday = null;
        target.tvHometown = null;
        target.tvHome = null;
        target.tvCompany = null;
        target.tvLoginPhone = null;
        target.tvEmil = null;
        target.tv_emotion = null;
        target.tv_business = null;
        target.tv_hobby = null;
        target.tvWeChat = null;

        // In each pair the listener is removed before the field is nulled; swapping the two steps
        // would call setOnClickListener on null and throw.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlHeadImgView.setOnClickListener(null);
        rlHeadImgView = null;
        rlNameView.setOnClickListener(null);
        rlNameView = null;
        rlSexView.setOnClickListener(null);
        rlSexView = null;
        rlSignatureView.setOnClickListener(null);
        rlSignatureView = null;
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        rl_emotion.setOnClickListener(null);
        rl_emotion = null;
        rlHometownView.setOnClickListener(null);
        rlHometownView = null;
        rlHomeView.setOnClickListener(null);
        rlHomeView = null;
        rlCompanyView.setOnClickListener(null);
        rlCompanyView = null;
        rlEmilView.setOnClickListener(null);
        rlEmilView = null;
        rlWeChatView.setOnClickListener(null);
        rlWeChatView = null;
        rlHobbyView.setOnClickListener(null);
        rlHobbyView = null;
        rl_business.setOnClickListener(null);
        rl_business = null;
    }
}
