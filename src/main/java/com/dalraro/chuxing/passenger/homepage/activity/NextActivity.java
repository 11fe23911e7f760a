/*
 * Shows one of several pages, chosen by the int extra "enType", by putting the matching fragment
 * into this activity under a fixed title bar. onCreate reads the extras, and switchPage sets the
 * title and passes the same extras Bundle on to the fragment. The back icon and the hardware back
 * key both close the screen. Hosted code can call setTitle and setRightMenuIcon to change the
 * title bar after switchPage has run.
 */
package com.dalraro.chuxing.passenger.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.BaseActivity;
import com.dalraro.chuxing.passenger.fragment.PushDialogFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.NoPayFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.PcNewRelationListDriverForPassengerFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.PcNewRelationListFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.PredeterminedFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.TrainNumDetailFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.TrainStationNumListFragment;
import com.dalraro.chuxing.passenger.homepage.fragment.TravelQuestionFragment;
import com.dalraro.chuxing.passenger.ui.fragment.NormalFragment;
import com.dalraro.chuxing.passenger.utils.Constant;

/**
 * 动态选择加载Fragment
 */
public class NextActivity extends BaseActivity {
	/**
	 * Set once in onCreate and read again by onKeyDown.
	 */
	private int mEnType;
	@BindView(R.id.tvTitle)
	TextView tvTitle;
	@BindView(R.id.tvrenzheng)
	TextView tvrenzheng;
	@BindView(R.id.ivMore)
	ImageView ivMore;

	/**
	 * The caller's whole extras Bundle, passed unchanged as the arguments of whichever fragment is
	 * chosen; onKeyDown also reads "isItem" from it.
	 */
	private Bundle mBundle;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enter_order);
		// Must run after setContentView so the bound ids exist, and before switchPage, which
		// writes to tvTitle and tvrenzheng.
		ButterKnife.bind(this);
        // Intent.getExtras returns null when the starting intent has no extras, and the next line
        // would then throw, so callers must always put "enType".
        mBundle = getIntent().getExtras();// 获取到传入的type和bundle
        // getInt gives 0 when the key is missing; 0 matches no branch in switchPage, so only the
        // bare layout is shown.
        mEnType = mBundle.getInt("enType");//获取到传入的type

        switchPage(mEnType);
	}

    /**
     * 切换页面
     * @param enType ——type
     *
     */
    private void switchPage(int enType) {
        // Only type 9 adds a new PushDialogFragment, shown as a dialog over this page, and commits
        // the transaction here. Every other type hands the transaction to switchFragment. Types 7
        // and 8 set no title and keep the layout's own.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (enType == 1) {//详情
            tvTitle.setText("订单详情");
            switchFragment(fragmentTransaction, NoPayFragment.class, mBundle);
        } else if (enType == 2) {
            tvTitle.setText("城际快车功能维护中...");
            switchFragment(fragmentTransaction, NormalFragment.class, mBundle);
        } else if (enType == 3) {
            tvTitle.setText("预定须知");
			// Only type 3 shows tvrenzheng, as a blue link that opens WebViewActivity.
			tvrenzheng.setVisibility(View.VISIBLE);
			tvrenzheng.setText("详细说明");
			tvrenzheng.setTextColor(getResources().getColor(R.color.color_blue));
            switchFragment(fragmentTransaction, PredeterminedFragment.class, mBundle);
			tvrenzheng.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(NextActivity.this, WebViewActivity.class);
					// WebViewActivity receives the page address under the key "URL".
					intent.putExtra("URL", Constant.H5_DETAIL_DBUS);
					startActivity(intent);
				}
			});
        } else if(enType == 4){
			tvTitle.setText("常见问题");
            switchFragment(fragmentTransaction, TravelQuestionFragment.class,mBundle);

        }else if (enType == 5){//车次查询
			tvTitle.setText("车次查询");
            switchFragment(fragmentTransaction,TrainNumDetailFragment.class,mBundle);
        }else if (enType == 6){//车站车次查询
			tvTitle.setText("车站车次查询");
            switchFragment(fragmentTransaction,TrainStationNumListFragment.class,mBundle);
        }else if (enType == 7){
			switchFragment(fragmentTransaction,PcNewRelationListFragment.class,mBundle);
        }else if (enType == 8){
			switchFragment(fragmentTransaction,PcNewRelationListDriverForPassengerFragment.class,mBundle);
        }else if (enType == 9){
			fragmentTransaction.add(new PushDialogFragment(), PushDialogFragment.class.getSimpleName());
			fragmentTransaction.commit();
        }
    }

	@OnClick({R.id.ivBack})
	public void Click(View view){
        // ivBack is the only id bound to this handler, so the check always passes here. The name
        // "PayActivity" goes to BaseActivity's destroyActivity before this screen closes.
        if (view.getId() == R.id.ivBack) {
			destroyActivity("PayActivity");
			finish();
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On the down event of the back key, both inner branches finish the activity and return
		// true, so the base handler is skipped. Other keys, and the up event, go to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if (mEnType == 1) {
					if (mBundle.getBoolean("isItem")){
						finish();
					}else {
						finish();
					}

				} else
					finish();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 设置标题栏的名称
	 *
	 * @param title
	 */
	public void setTitle(String title) {
		// Overloads Activity.setTitle with a String parameter and writes only the custom tvTitle
		// view, replacing the text switchPage set.
		tvTitle.setText(title);
	}

	/**
	 * Nothing in this class listens for ivMore clicks, so the view is returned for the caller to
	 * attach its own listener.
	 */
	public View setRightMenuIcon(int drawableId) {
		ivMore.setVisibility(View.VISIBLE);
		ivMore.setImageResource(drawableId);
		return ivMore;
	}
}
