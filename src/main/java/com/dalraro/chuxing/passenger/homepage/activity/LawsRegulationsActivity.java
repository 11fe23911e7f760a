/*
 * Screen listing legal agreement items. Each LSettingItem reports taps through the click callback,
 * which maps the item's id to a web page constant opened with Functions.openH5. Listeners are
 * attached in onCreate only after ButterKnife.bind, because the fields are null before binding.
 * Back navigation uses a plain click listener on ivBack that finishes the activity.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.widgets.LSettingItem;

public class LawsRegulationsActivity extends BaseActivity implements LSettingItem.OnLSettingItemClick {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvMore)
    TextView tvMore;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    @BindView(R.id.tvrenzheng)
    TextView tvrenzheng;
    @BindView(R.id.constainTitle)
    ConstraintLayout constainTitle;
    @BindView(R.id.tv_consumer_agreement)
    LSettingItem tvConsumerAgreement;
    @BindView(R.id.tv_ticket_agreement)
    LSettingItem tvTicketAgreement;
    @BindView(R.id.tv_car_agreement)
    LSettingItem tvCarAgreement;
    @BindView(R.id.tv_privte_protect)
    LSettingItem tvPrivteProtect;
    @BindView(R.id.tv_net_car_agreement)
    LSettingItem tvNetCarAgreement;
    @BindView(R.id.tv_car_ticket_agreement)
    LSettingItem tvCarTicketAgreement;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_laws);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.laws_agreemnet);
        // Registering this activity on an item is what routes that item's taps into click. The six
        // registrations here match the six agreement cases in the switch.
        tvCarAgreement.setmOnLSettingItemClick(this);
        tvTicketAgreement.setmOnLSettingItemClick(this);
        tvConsumerAgreement.setmOnLSettingItemClick(this);
        tvPrivteProtect.setmOnLSettingItemClick(this);
        tvNetCarAgreement.setmOnLSettingItemClick(this);
        tvCarTicketAgreement.setmOnLSettingItemClick(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * openorClose is not read; only the id chooses the page, and an id matching no case does
     * nothing.
     */
    @Override
    public void click(int id, boolean openorClose) {
        switch (id){
            case R.id.tv_consumer_agreement:
                // Each case passes a different page constant, so a new agreement row needs both a
                // registration in onCreate and a case here.
                Functions.openH5(this, Constant.H5_USER_PLATFORM);
                break;
            case R.id.tv_ticket_agreement:
                Functions.openH5(this, Constant.H5_BUYTIKETMUAGREEMENT);
                break;
            case R.id.tv_car_agreement:
                Functions.openH5(this, Constant.H5_CAR_GAGREEMENT);
                break;
            case R.id.tv_privte_protect:
                Functions.openH5(this, Constant.H5_PRIVITE_PROTECT_LAW);
                break;
            case R.id.tv_net_car_agreement:
                Functions.openH5(this, Constant.H5_NET_CAR_AGREEMNET);
                break;
            case R.id.tv_car_ticket_agreement:
                Functions.openH5(this, Constant.H5_QI_CHE_AGREEMRNT);
                break;
            case R.id.ivBack:
                finish();
                break;
        }
    }
}
