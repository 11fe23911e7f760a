/*
 * Shows a fixed seven-entry user menu and opens the screen for a tapped entry. Names and icons are
 * parallel arrays indexed by row position, and getView fills each recycled row from them. The host
 * calls clickItem with a position; it drops taps that come too soon after the last accepted one,
 * then opens coupons, orders, the user screens, invitations or a web page. The user info passed to
 * the authentication and settings screens is whatever setUserOnfo stored last, so it has to be set
 * before those entries are tapped.
 */
package com.dalraro.chuxing.passenger.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.PersionInfoBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.activities.MyCouponActivity;
import com.dalraro.chuxing.passenger.activities.OrderPagerActivity;
import com.dalraro.chuxing.passenger.activities.RedInviteActivity;
import com.dalraro.chuxing.passenger.activities.WebViewActivity;
import com.dalraro.chuxing.passenger.base.OnListItemClickListner;
import com.dalraro.chuxing.passenger.ui.activities.UserMenuEnterActivity;
import com.dalraro.chuxing.passenger.utils.Constant;
import com.dalraro.chuxing.passenger.utils.Functions;

public class MenuAdapter extends BaseAdapter  {

    private Context mContext;
    /**
     * menunames and menuicons must keep the same length and order, because getCount uses the name
     * count and getView indexes both arrays with one position.
     */
    private String menunames[] = new String[]{"我的优惠","订单管理","认证中心","邀请有奖","车主招募","招商加盟","设置中心"};
    private int menuicons[] = new int[]{R.drawable.ic_mwallet,R.drawable.ic_morder_on,
            R.drawable.ic_mauthen,R.drawable.ic_red,
            R.drawable.ic_mdriver_recruit,R.drawable.ic_mzhaoshangjiameng,
            R.drawable.ic_msetting};

    private PersionInfoBean persionInfoBean;//个人用户信息
    private OnListItemClickListner mItemClickListner;
    /**
     * Time of the last accepted click in milliseconds; starting at 0 lets the first click through.
     */
    private long clickTime = 0;

    public MenuAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getCount() {
        return menunames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is inflated only when there is no view to reuse; a reused view brings its cached
        // holder back through the tag.
        if(convertView==null){
            convertView = View.inflate(mContext,R.layout.item_menu,null);
            holder = new ViewHolder();
            holder.menuname = convertView.findViewById(R.id.tv_menu);
            holder.menuicon = convertView.findViewById(R.id.ic_menu);
            holder.right = convertView.findViewById(R.id.right);
            convertView.setTag(holder);

        }else{
            holder = (ViewHolder) convertView.getTag();
        }

        holder.menuname.setText(menunames[position]);
        holder.menuicon.setImageResource(menuicons[position]);

        return convertView;
    }

    /**
     * 点击跳转
     */
    public void clickItem(int position) {
        // Taps less than 500 ms after the last accepted one are ignored, and clickTime moves only
        // on accepted taps. For example, taps at 1000, 1300 and 1600 ms: the tap at 1300 is
        // dropped and the tap at 1600 passes, since 600 ≥ 500.
        long nowTime = System.currentTimeMillis();
        if (nowTime - clickTime < 500){
            return;
        }
        clickTime = nowTime;
        if (position == 0) {
            Intent intent = new Intent(mContext, MyCouponActivity.class);
            mContext.startActivity(intent);
        } else if (position==1){
            mContext.startActivity(new Intent(mContext, OrderPagerActivity.class));

        } else if (position==2){
            // Positions 2 and 6 open the same activity and are told apart by the type extra,
            // author or setting. Both pass the stored user info, which is null until setUserOnfo
            // is called.
            mContext.startActivity(new Intent(mContext, UserMenuEnterActivity.class).putExtra("type","author").putExtra("persionInfo",persionInfoBean));

        }else if (position==3){
            mContext.startActivity(new Intent(mContext, RedInviteActivity.class));

        }else if (position==4){
            // The recruitment page opens in the in-app WebViewActivity with its address under the
            // URL extra, while position 5 delegates to Functions.openH5.
            String url1 =  Constant.H5_DRIVER_RECRUIT;
            Intent intent = new Intent(mContext, WebViewActivity.class);
            intent.putExtra("URL",url1);
            mContext.startActivity(intent);

        }else if (position==5){
            Functions.openH5(mContext,Constant.H5_MERCHANTS_JOIN);

        }else if (position==6){
            mContext.startActivity(new Intent(mContext, UserMenuEnterActivity.class).putExtra("type","setting").putExtra("persionInfo",persionInfoBean));

        }else if (position==7){
            Intent intent = new Intent(mContext, WebViewActivity.class);
            mContext.startActivity(intent);

        }

    }

    //注入个人信息
    public void setUserOnfo(PersionInfoBean bean){
        // Only the reference is kept, so later changes to the bean show up in later clicks.
        persionInfoBean = bean;
    }

    class ViewHolder {
        TextView menuname;
        ImageView menuicon;
        TextView right;
    }

    public void setOnListItemClickListner(OnListItemClickListner listner){
        mItemClickListner = listner;
    }
}
