/*
 * Shows an invite screen whose title is set in code, with back, invite and help taps bound through
 * ButterKnife; invite and help hand off to RedPacket.
 */
package com.dalraro.chuxing.passenger.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.base.RedPacket;
import com.dalraro.chuxing.passenger.utils.SPUtils;

public class RedInviteActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_invite);
        // Binding must happen before mTvTitle is used, since the field is only set by the
        // generated binding.
        ButterKnife.bind(this);
        mTvTitle.setText("推荐有奖");
    }

    /**
     * All three ids reach this one method, and the switch on the view id picks the action.
     */
    @OnClick({R.id.ivBack, R.id.btn_submit, R.id.tv_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.btn_submit:
                submit();
                break;
            case R.id.tv_help:
                help();
                break;
        }
    }

    /**
     * 邀请
     */
    private void submit() {
        // Passes the stored token to RedPacket.getRedInfo with the last two arguments null.
        RedPacket.getRedInfo(this, SPUtils.getToken(this), null, null);
    }
    
    /**
     * 帮助
     */
    private void help() {
        RedPacket.showRedPacketHelper(this);
    }
    
}
