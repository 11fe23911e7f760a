/*
 * Hosts one of three fragments, chosen by the integer "enType" in the launching intent's extras,
 * and passes the same extras bundle to switchFragment. The type read in onCreate also decides what
 * back does. For type 2, both the back icon and the hardware back key start MainActivity1 and
 * leave this activity open. For other types, the back icon first destroys the activity registered
 * as "PayActivity" and then finishes, while the back key only finishes.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MainActivity1;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.homepage.fragment.EnterAddDbusUserFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.EnterDbusOrderFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.NoPayFragment;

/**
 * 订单填写
 */
public class EnterTicketOrderActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private long exitTime = 0;
    private Bundle mBundle;
    /**
     * Set once in onCreate from the extras. switchPage, Click and onKeyDown each read it.
     */
    private int mEnType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_order);
        ButterKnife.bind(this);
        addDestroyActivity(this,"EnterTicketOrderActivity");
        mBundle = getIntent().getExtras();
        // getInt returns 0 when the key is absent. A value of 0 matches no branch in switchPage,
        // so no fragment is added and the title keeps its layout text.
        mEnType = mBundle.getInt("enType");
        switchPage(mEnType);
    }

    private void switchPage(int enType) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Types: 1 shows order entry with EnterDbusOrderFragment, 2 shows order details with
        // NoPayFragment, and 3 shows adding a frequent passenger with EnterAddDbusUserFragment.
        if(enType == 1){
            tvTitle.setText("订单填写");
            switchFragment(transaction, EnterDbusOrderFragment.class,mBundle);
        }else if (enType == 2){
            tvTitle.setText("订单详情");
            switchFragment(transaction, NoPayFragment.class,mBundle);
        }else if (enType == 3){
            tvTitle.setText("添加常用旅客");
            switchFragment(transaction, EnterAddDbusUserFragment.class,mBundle);
        }
    }

    @OnClick({R.id.ivBack})
    public void Click(View v){
        switch (v.getId()){
            case R.id.ivBack:
                // Outside the details view, the back icon also closes the activity registered as
                // "PayActivity" before finishing this one. For type 2, this activity stays on the
                // stack beneath MainActivity1.
                if(mEnType != 2){
                    destroyActivity("PayActivity");
                    this.finish();
                }else{
                    startActivity(new Intent(this, MainActivity1.class));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down back event is consumed. Returning true skips the default back
        // handling, so for type 2 the activity is never finished by this key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if(mEnType == 2){
                startActivity(new Intent(this, MainActivity1.class));
            }else{
                this.finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
