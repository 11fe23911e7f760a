/*
 * Lists recommended drivers in a plain ListView adapter. The list and context are fixed at
 * construction, since no setter exists. getView inflates the travel card layout only when no
 * recycled view is given, and caches its twelve child views in a ViewHolder kept in the tag. Each
 * bind fills the avatar, name, car, free seats, departure time, match degree, both addresses with
 * distances, and the price. The time and distance text are built by the shared Functions helpers.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.Bean.TravelRecommendBean;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.Functions;
import com.dalraro.chuxing.passenger.widgets.CircleImageView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PCMatchModelPCAdapter extends BaseAdapter{
    /**
     * May be null; getCount then returns 0, so getView, which reads the list directly, is not
     * called.
     */
    List<TravelRecommendBean.DataBean.SearchDriverBean.InfoBean> list;
    Context context;
   public PCMatchModelPCAdapter( List<TravelRecommendBean.DataBean.SearchDriverBean.InfoBean> list,Context context ){
       this.list=list;
       this.context=context;
   }
    @Override
    public int getCount() {
        return list==null?0:list.size();
    }

    @Override
    public Object getItem(int position) {
        return list==null?null:list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reads the list without getItem; this is valid only while position stays below getCount.
        TravelRecommendBean.DataBean.SearchDriverBean.InfoBean bean = list.get(position);
        ViewHolder viewHolder;
        if (convertView==null) {
            // Inflated without a parent; the ListView attaches the returned view itself.
            convertView =LayoutInflater.from(context).inflate(R.layout.layout_travel_item,null);
            viewHolder=new ViewHolder();
            viewHolder.civHeadImg = convertView.findViewById(R.id.civHeadImg);
            viewHolder.tvDriverName = convertView.findViewById(R.id.tvDriverName);
            viewHolder.tvCarInfo = convertView.findViewById(R.id.tvCarInfo);
            viewHolder.tvRemainSeats = convertView.findViewById(R.id.tvRemainSeats);
            viewHolder.ivChat = convertView.findViewById(R.id.ivChat);
            viewHolder.tvDDepartTime = convertView.findViewById(R.id.tvDDepartTime);
            viewHolder.tvMatchDegree = convertView.findViewById(R.id.tvMatchDegree);
            viewHolder.tvDDepart = convertView.findViewById(R.id.tvDDepart);
            viewHolder.tvMatchDepart = convertView.findViewById(R.id.tvMatchDepart);
            viewHolder.tvDDestination = convertView.findViewById(R.id.tvDDestination);
            viewHolder.tvMatchDestination = convertView.findViewById(R.id.tvMatchDestination);
            viewHolder.tvDPrice = convertView.findViewById(R.id.tvDPrice);
            convertView.setTag(viewHolder);
        }else {
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // An empty or null avatar URL decodes the default drawable on every bind, which replaces
        // any photo left from an earlier driver.
        if (!TextUtils.isEmpty(bean.getDriverAvatar())) {
            Picasso.with(context).load(bean.getDriverAvatar()).into(viewHolder.civHeadImg);
        }else {
            viewHolder. civHeadImg.setImageBitmap(BitmapFactory.decodeResource(context.getResources(),R.drawable.ic_moren_man));
        }
        viewHolder.tvDriverName.setText(bean.getDriverName());
        viewHolder.tvCarInfo.setText(bean.getCarColor()+"·"+bean.getCarType());
        viewHolder.tvRemainSeats.setText("剩余"+bean.getCurrentSeats()+"座");
        // Functions.simpleDateTime receives the raw time together with the source pattern and the
        // target pattern that the list adapters also use.
        viewHolder.tvDDepartTime.setText(Functions.simpleDateTime(bean.getDepartureTime(),"yyyy-MM-dd HH:mm:ss","MM月dd日 HH:mm"));
        viewHolder.tvMatchDegree.setText("匹配度"+bean.getSuitaBility());
        viewHolder.tvDDepart.setText(bean.getStartAddress());
        // Both distances go through Functions.getDistence, which builds the text from the bean's
        // raw value.
        viewHolder.tvMatchDepart.setText(Functions.getDistence(bean.getStartDistance()));
        viewHolder.tvDDestination.setText(bean.getEndAddress());
        viewHolder.tvMatchDestination.setText(Functions.getDistence(bean.getEndDistance()));
        // The price is followed by "/人" with no currency sign, unlike the driver list's "￥"
        // prefix.
        viewHolder.tvDPrice.setText(bean.getPrice()+"/人");
        return convertView;
    }

    /**
     * Holds the twelve child views looked up once per inflated row, so rebinding a recycled row
     * needs no lookups.
     */
    class ViewHolder{
        //头像
        CircleImageView civHeadImg;
        //司机姓名
        TextView tvDriverName;
        //车辆信息
        TextView tvCarInfo;
        //剩余座位数
        TextView tvRemainSeats;
        //聊天
        ImageView ivChat;
        //出发时间
        TextView tvDDepartTime;
        //匹配度
        TextView tvMatchDegree;
        //出发地点
        TextView tvDDepart;
        //出发地点匹配度
        TextView tvMatchDepart;
        //目的地
        TextView tvDDestination;
        //目的地匹配度
        TextView tvMatchDestination;
        //出发价格
        TextView tvDPrice;

    }
}
