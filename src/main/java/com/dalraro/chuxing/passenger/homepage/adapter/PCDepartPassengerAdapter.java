/*
 * Shows the passengers of a departing trip as list rows, each with an avatar, a name, a colored
 * payment-status badge, a drop-off address and a call button. The ListView calls getCount and
 * getItem to size the list, and getView to bind each row. getView inflates a row only when no
 * recycled view is given, and caches its child views in a ViewHolder kept in the view's tag.
 * setList swaps the backing list and forces a rebind. The Activity is used for inflation, for
 * resources, for the permission check and for starting the dialer.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.DriverDepartBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.PermissionManager;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PCDepartPassengerAdapter extends BaseAdapter {
    /**
     * Held by reference and may be null; getCount then reports 0, so getView is never asked for a
     * row.
     */
    List<DriverDepartBean.DataBean.PassengerOrderBean> list;
    Activity context;
   public PCDepartPassengerAdapter(Activity context, List<DriverDepartBean.DataBean.PassengerOrderBean> list){
       this.context=context;
       this.list=list;
   }
    /**
     * Passing null empties the list view, because getCount then returns 0.
     */
    public void setList(List<DriverDepartBean.DataBean.PassengerOrderBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no bounds check, so position must come from the ListView, which keeps it below
        // getCount.
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Declared final so the call button's listener can capture this row's bean and dial its
        // number.
        final DriverDepartBean.DataBean.PassengerOrderBean bean = (DriverDepartBean.DataBean.PassengerOrderBean) getItem(position);
        ViewHolder viewHolder;
        if (convertView==null) {
            // Inflated without a parent, so the view is created but not attached here; the
            // ListView adds it itself.
            convertView =LayoutInflater.from(context).inflate(R.layout.layout_depart_passenger_item,null);
            viewHolder=new ViewHolder();
            viewHolder.civHeadImg = convertView.findViewById(R.id.civHeadImg);
            viewHolder.tvShowName = convertView.findViewById(R.id.tvShowName);
            viewHolder.tvPayType = convertView.findViewById(R.id.tvPayType);
            viewHolder.tvShowAddress = convertView.findViewById(R.id.tvShowAddress);
            viewHolder.ivCall = convertView.findViewById(R.id.ivCall);
            // Storing the holder in the tag lets the else branch reuse the cached views instead of
            // calling findViewById again.
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // An empty or null avatar URL loads the default drawable, so a recycled row never keeps
        // the previous passenger's photo.
        if (!TextUtils.isEmpty(bean.getPassengerAvatar())) {
            Picasso.with(context).load(bean.getPassengerAvatar()).into(viewHolder.civHeadImg);
        }else {
            Picasso.with(context).load(R.drawable.ic_moren_man).into(viewHolder. civHeadImg);
        }
        viewHolder.tvShowName.setText(bean.getPassengerName());
        // Status codes: 130 or 140 is paid (blue), 120 is unpaid, 110 is waiting for invitation,
        // and 150 or above is completed. Any other code clears the badge text and background.
        if(bean.getPassengerOrderStatus()==130||bean.getPassengerOrderStatus()==140){
            //  已支付
            viewHolder. tvPayType.setText("已支付");
            viewHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.color_blue));
            viewHolder.tvPayType.setBackground(context.getResources().getDrawable(R.drawable.shape_rect_blue));
        }else if(bean.getPassengerOrderStatus()==120){
            //未支付
            viewHolder. tvPayType.setText("未支付");
            viewHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.color_theme));
            viewHolder.tvPayType.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_rect_line));
        }else if(bean.getPassengerOrderStatus()==110){
            //待邀请
            viewHolder. tvPayType.setText("待邀请");
            viewHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.color_theme));
            viewHolder.tvPayType.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_rect_line));
        }else if(bean.getPassengerOrderStatus()>=150){
            //已完成
            viewHolder. tvPayType.setText("已完成");
            viewHolder.tvPayType.setTextColor(context.getResources().getColor(R.color.color_theme));
            viewHolder.tvPayType.setBackground(context.getResources().getDrawable(R.drawable.shape_yellow_rect_line));
        }else {
            // Clearing both the text and the background hides the badge for codes that match no
            // branch, such as 125.
            viewHolder.tvPayType.setText("");
            viewHolder.tvPayType.setBackground(null);
        }
        viewHolder.tvShowAddress.setText(bean.getEndAddress());
        // Each bind installs a new listener that replaces the old one, so a recycled row dials the
        // number of the passenger it now shows.
        viewHolder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialer opens only when checkSinglePermission returns true; 100 is the
                // request code passed along with the check.
                if(PermissionManager.getInstance().checkSinglePermission(context, Manifest.permission.CALL_PHONE, 100)){
                    // ACTION_DIAL opens the dialer with "tel:" plus the mobile number filled in,
                    // and the user still has to place the call.
                    context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + bean.getPassengerMobile())));
                }
            }
        });
        return convertView;
    }
    /**
     * Holds the five child views found once per inflated row, so rebinding a recycled row needs no
     * lookups.
     */
    class ViewHolder{
        //头像
        CircleImageView civHeadImg;
        //乘客名称
        TextView tvShowName;
        //支付类型
        TextView tvPayType;
        //下车地点
        TextView tvShowAddress;
        //拨打电话
        ImageView ivCall;
    }
}
