/*
 * Binds a mixed order list in which each item's type string picks the type label, icon, visible
 * tags and wording of the status. convert fills the common fields, including the raw status code,
 * and then setMuiltType overwrites the status through a per-type mapping: train codes index a
 * string array loaded once in the constructor, bus codes go through getStatus, and net car and
 * intercity codes are matched inline. When a code has no mapping, the raw status text written by
 * convert stays on screen.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalraro.chuxing.passenger.Bean.AllItem;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.utils.CommonUtils;

import java.util.List;

/**
 * 订单列表
 */
public class AllOrderListAdpter extends BaseQuickAdapter<AllItem,BaseViewHolder> {

    /**
     * Used in setMuiltType to load the icon drawable for each order type.
     */
    private Context context;
    /**
     * Train status labels, indexed directly by the numeric train order status in setSeatState.
     */
    private String[] passenger_state;


    public AllOrderListAdpter(int layoutResId, @Nullable List<AllItem> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        // Loaded once here, so binding a train row only indexes this array.
        passenger_state = context.getResources().getStringArray(R.array.str_train_order);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllItem item) {
        helper.setText(R.id.tv_departure,item.getDeparture());
        helper.setText(R.id.tv_destination,item.getDestination());
        helper.setText(R.id.tv_time, CommonUtils.getOrderListFormatTime(item.getCreateTime()));
        // The raw status code is written first as a fallback; setMuiltType below replaces it when
        // the code has a label for the item's type.
        helper.setText(R.id.tv_order_status,item.getOrderStatus());
        setMuiltType(helper,item);
    }

    /**
     * Switches on the type string; a type other than train, bus, netCar or netPoolCar changes
     * nothing here, so the tag views, icon and type label keep their previous state.
     */
    public void setMuiltType(BaseViewHolder helper, AllItem item){
        // Both tag views are shown or hidden in every branch below, because rows are reused across
        // order types.
        TextView tv_type_passager = helper.getView(R.id.tv_type_passager);
        TextView tv_train_no = helper.getView(R.id.tv_train_no);
        switch (item.getType()){
            case "train"://火车
                helper.setText(R.id.tv_type,"火车票");
                tv_train_no.setVisibility(View.VISIBLE);
                tv_type_passager.setVisibility(View.GONE);
                tv_train_no.setText(item.getTrainNo());
                helper.setImageDrawable(R.id.img_icon,context.getResources().getDrawable(R.drawable.train_order_list_icon));
                // Train status must be a numeric string or parseInt throws NumberFormatException;
                // e.g. "3" shows passenger_state[3].
                int train_status = Integer.parseInt(item.getOrderStatus());
                setSeatState(helper,train_status);
                break;
            case "bus"://汽车票
                tv_type_passager.setVisibility(View.GONE);
                tv_train_no.setVisibility(View.GONE);
                helper.setText(R.id.tv_type,"汽车票");
                helper.setImageDrawable(R.id.img_icon,context.getResources().getDrawable(R.drawable.bus_oder_list_icon));
                // Bus status must also be numeric; e.g. "2" becomes 支付成功,出票中 through getStatus,
                // and a code outside 0–9 yields an empty label.
                int bus_status = Integer.parseInt(item.getOrderStatus());
                helper.setText(R.id.tv_order_status,getStatus(bus_status));
                break;
            case "netCar"://约车
                tv_type_passager.setVisibility(View.GONE);
                tv_train_no.setVisibility(View.GONE);
                helper.setText(R.id.tv_type,"约车");
                helper.setImageDrawable(R.id.img_icon,context.getResources().getDrawable(R.drawable.net_car_order_list_icon));
                String status = item.getOrderStatus();//netcar
                // Net car codes 1–8 each get a label, with 6 and 7 both meaning completed; any
                // other code keeps the raw status set in convert.
                switch (status){
                    case "1":
                        helper.setText(R.id.tv_order_status,"派单中");
                        break;
                    case "2":
                        helper.setText(R.id.tv_order_status,"司机接单");
                        break;
                    case "3":
                        helper.setText(R.id.tv_order_status,"司机发车");
                        break;
                    case "4":
                        helper.setText(R.id.tv_order_status,"乘客上车");
                        break;
                    case "5":
                        helper.setText(R.id.tv_order_status,"待支付");
                        break;
                    case "6":
                        helper.setText(R.id.tv_order_status,"订单完成 ");
                        break;
                    case "7":
                        helper.setText(R.id.tv_order_status,"订单完成");
                        break;
                    case "8":
                        helper.setText(R.id.tv_order_status,"乘客取消行程");
                        break;
                }

                break;
            case "netPoolCar"://城际快车
                helper.setText(R.id.tv_type,"城际快车");
                // 车主 0 乘客 1
                String ifFlag = item.getIfFlag();
                tv_type_passager.setVisibility(View.VISIBLE);
                tv_train_no.setVisibility(View.GONE);
                // A null or empty flag, or one other than 0 and 1, only shows the tag view. The
                // icon and tag text are cleared.
                tv_type_passager.setText("");
                helper.setImageDrawable(R.id.img_icon,null);
                if(!TextUtils.isEmpty(ifFlag)){
                    if(ifFlag.equals("0")) {
                        tv_type_passager.setText("车主");
                        helper.setImageDrawable(R.id.img_icon,context.getResources().getDrawable(R.drawable.car_order_list_own_icon));
                        String Ownstatus = item.getOrderStatus();
                        // For the owner only codes 145, 150 and 160 count as finished; every other
                        // string, including an empty one, shows 进行中.
                        switch (Ownstatus) {
                            case "150":
                            case "145":
                            case "160":
                                helper.setText(R.id.tv_order_status,"已完成");
                                break;
                            default:
                                helper.setText(R.id.tv_order_status,"进行中");
                                break;
                        }
                    }
                    else if(ifFlag.equals("1")){
                        tv_type_passager.setText("乘客");
                        helper.setImageDrawable(R.id.img_icon,context.getResources().getDrawable(R.drawable.car_order_list_pasager_iocn));
                        // Passenger codes are parsed as integers, so a non-numeric status throws
                        // here; codes not listed, such as 115, keep the raw status from convert.
                        // Both 100 and 110 show 待接单, and both 111 and 145 show 待确认.
                        int status_ = Integer.parseInt(item.getOrderStatus());
                        switch (status_){
                            case 100:
                                helper.setText(R.id.tv_order_status,"待接单");
                                break;
                            case 110:
                                helper.setText(R.id.tv_order_status,"待接单");
                                break;
                            case 120:
                                helper.setText(R.id.tv_order_status,"待支付");
                                break;
                            case 125:
                                helper.setText(R.id.tv_order_status,"待接驾");
                                break;
                            case 130:
                                helper.setText(R.id.tv_order_status,"待发车");
                                break;
                            case 140:
                                helper.setText(R.id.tv_order_status,"已发车");
                                break;
                            case 145:
                                helper.setText(R.id.tv_order_status,"待确认");
                                break;
                            case 150:
                                helper.setText(R.id.tv_order_status,"待评价");
                                break;
                            case 160:
                                helper.setText(R.id.tv_order_status,"已完成");
                                break;
                            case 165:
                                helper.setText(R.id.tv_order_status,"已退款");
                                break;
                            case 111:
                                helper.setText(R.id.tv_order_status,"待确认");
                                break;
                        }

                    }
                }


                break;
        }
    }

    /**
     * Each case from 0 to 20 writes passenger_state[id], so the array must hold at least id + 1
     * entries or the lookup throws; an id below 0 or above 20 keeps the raw status. E.g. id 5
     * shows the sixth string of the array.
     */
    private void setSeatState(BaseViewHolder helper,int id){
        switch (id){
            case 0:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 1:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 2:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 3:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 4:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 5:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 6:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 7:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 8:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 9:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 10:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 11:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 12:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 13:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 14:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 15:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 16:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 17:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 18:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 19:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
            case 20:
                helper.setText(R.id.tv_order_status, passenger_state[id]);
                break;
        }
    }

    /**
     * 汽车订单状态
     */
    public String getStatus(int i){
        // Bus codes 0–9 map to labels; e.g. 4 returns 出票成功. Any other value returns this empty
        // string, which then replaces the raw status on the row.
        String status="";
        if (i==0) {
            status = "无效订单";
        }else if (i==1){
            status = "待付款";
        }else if (i==2){
            status = "支付成功,出票中";
        }else if (i==3){
            status = "支付失败";
        }
        else if (i==4){
            status = "出票成功";
        }else if (i==5){
            status = "出票失败";
        }else if (i==6){
            status = "退款中";
        }else if (i==7){
            status = "退款成功";
        }else if (i==8){
            status = "退款失败";
        }else if (i==9){
            status = "已取消";
        }
        return status;
    }

}
