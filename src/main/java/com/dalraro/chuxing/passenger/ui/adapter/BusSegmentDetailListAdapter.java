/*
 * Turns a transit route's steps into ListView rows: a synthetic departure row, one row per step,
 * with the last step drawn as the arrival row. The constructor wraps each BusStep in a
 * SchemeBusStep and flags bus and subway steps. getView picks one of three layouts by position and
 * reuses the row's ViewHolder. Each bus row gets a fresh ArrowClick on its stop-count label, which
 * lists the line's stops in expandContent and stretches the line background to fit. Expansion
 * state lives on the ViewHolder, so getView collapses a recycled row before binding new data to
 * it.
 */
package com.dalraro.chuxing.passenger.ui.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.services.busline.BusStationItem;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.RouteBusLineItem;
import com.dalraro.chuxing.passenger.R;
import com.dalraro.chuxing.passenger.ui.activities.BusRouteDetailActivity;
import com.dalraro.chuxing.passenger.ui.bean.SchemeBusStep;
import com.dalraro.chuxing.passenger.utils.CommonUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Rows live in mBusStepList, built once in the constructor and never changed afterwards, so
 * getCount stays fixed at the number of steps plus one.
 */
public class BusSegmentDetailListAdapter extends BaseAdapter {

    /**
     * Held as an Activity because tapping a non-bus row calls finish on it.
     */
    private Activity mContext;
    private List<SchemeBusStep> mBusStepList = new ArrayList<>();
    /**
     * busSteps must not be empty, because index 0 is read for the departure row's walk and an
     * empty list throws. Three BusSteps give four entries: the departure row at 0 and the steps at
     * 1 to 3.
     */
    public BusSegmentDetailListAdapter(Activity context, List<BusStep> busSteps) {
        mContext = context;
        // The departure row wraps no BusStep and only carries the first step's walk. Position 1
        // holds that same step, which is why getView hides the walk there.
        SchemeBusStep startSetp = new SchemeBusStep(null);
        startSetp.setStart(true);
        startSetp.setWalk(busSteps.get(0).getWalk());
        mBusStepList.add(startSetp);
        for (BusStep busStep:busSteps) {
            SchemeBusStep NewStep = new SchemeBusStep(busStep);
            // Only steps with a bus line get their lines copied and the bus flag set; pure walking
            // steps keep neither.
            if (busStep.getBusLine() != null){
                NewStep.setBusLines(busStep.getBusLines());
                NewStep.setBus(true);//判断是否是公交路线
                // A step counts as subway if any alternative line's name contains both 地铁 and 线,
                // so a single matching alternative gives the whole row railway artwork.
                for (RouteBusLineItem p:busStep.getBusLines()) {
                    if (p.getBusLineName().contains("地铁") && p.getBusLineName().contains("线")){
                        NewStep.setRailway(true);//判断是否是地铁
                    }
                }
            }
            mBusStepList.add(NewStep);
        }
    }

    @Override
    public int getCount() {
        return mBusStepList.size();
    }

    @Override
    public Object getItem(int position) {
        return mBusStepList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Child views are looked up once per inflated view and cached in a ViewHolder stored as
        // the view's tag.
        if (convertView == null ) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_bus_segment_detail, null);
            holder.startIcon = (ImageView)convertView.findViewById(R.id.start_icon);
            holder.walkLine = (ImageView)convertView.findViewById(R.id.walk_line);
            holder.tvWalk = (TextView) convertView.findViewById(R.id.tv_walk);
            holder.startName = (TextView) convertView.findViewById(R.id.start_name);
            holder.endIcon = (ImageView)convertView.findViewById(R.id.end_icon);
            holder.endName = (TextView) convertView.findViewById(R.id.end_name);
            holder.clWalk = (ConstraintLayout) convertView.findViewById(R.id.cl_walk);
            holder.busLineBg = (ImageView)convertView.findViewById(R.id.bus_line_bg);
            holder.busStartIcon = (ImageView)convertView.findViewById(R.id.bus_start_icon);
            holder.busStartStation = (TextView) convertView.findViewById(R.id.bus_start_station);
            holder.busLinesStationName = (TextView) convertView.findViewById(R.id.bus_lines_stationName);
            holder.tvBusNum = (TextView) convertView.findViewById(R.id.tv_bus_num);
            holder.busEndIcon = (ImageView)convertView.findViewById(R.id.bus_end_icon);
            holder.busEndStation = (TextView) convertView.findViewById(R.id.bus_end_station);
            holder.expandContent = (LinearLayout)convertView.findViewById(R.id.expand_content);
            holder.clBusS = (ConstraintLayout) convertView.findViewById(R.id.cl_busS);
            holder.busIcon = (ImageView)convertView.findViewById(R.id.bus_icon);
            // The original drawables are captured right after inflation so non-railway rows can
            // restore them after a recycled view was given railway artwork.
            holder.tvBusNumDrawables = holder.tvBusNum.getCompoundDrawables();
            holder.busIconDrawable = holder.busIcon.getDrawable();
            holder.busLineBgBackground = holder.busLineBg.getBackground();
            holder.busStartIconBackground = holder.busStartIcon.getBackground();
            holder.busEndIconBackground = holder.busEndIcon.getBackground();
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }

        SchemeBusStep currentBusStep = mBusStepList.get(position);

        //第一步为步行，并且注意页面隐藏显示
        if (position == 0) {
            holder.startIcon.setVisibility(View.VISIBLE);//起点图标
            holder.startName.setVisibility(View.VISIBLE);//起点名称
            holder.clWalk.setVisibility(View.VISIBLE);//步行布局
            holder.endIcon.setVisibility(View.GONE);//终点图标
            holder.endName.setVisibility(View.GONE);//终点名称
            holder.clBusS.setVisibility(View.GONE);//换乘布局
            holder.tvWalk.setVisibility(View.VISIBLE);//步行文字
            //当前路段的有效距离
            if (currentBusStep.getWalk() != null){
                // The distance is truncated to whole meters, so 153.8 shows 步行153米. A missing or
                // zero walk leaves the text view unchanged.
                if (currentBusStep.getWalk().getDistance() > 0){
                    holder.tvWalk.setText("步行"+(int)currentBusStep.getWalk().getDistance()+"米");
                }
            }
            holder.startName.setText("出发");
            return convertView;

        }else if (position == (mBusStepList.size()-1)){//最后一步为步行，并且注意页面隐藏显示
            holder.startIcon.setVisibility(View.GONE);//出发点图标
            holder.startName.setVisibility(View.GONE);//出发点名称
            holder.clBusS.setVisibility(View.GONE);//换乘布局
            holder.endIcon.setVisibility(View.VISIBLE);//终点图标
            holder.endName.setVisibility(View.VISIBLE);//终点名称
            holder.clWalk.setVisibility(View.VISIBLE);//步行布局
            holder.tvWalk.setVisibility(View.VISIBLE);//步行文字
            //动态设置子控件高度
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            holder.clWalk.measure(w, h);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.clWalk.getLayoutParams();
            params.height = holder.clWalk.getMeasuredHeight() + 20;
            holder.clWalk.setLayoutParams(params);

            //当前路段的有效距离
            if (currentBusStep.getWalk() != null){
                if (currentBusStep.getWalk().getDistance() > 0){
                    holder.tvWalk.setText("步行"+(int)currentBusStep.getWalk().getDistance()+"米");
                }
            }
            holder.endName.setText("终点");
            return convertView;
        } else {//中间的收拾一样
            holder.startIcon.setVisibility(View.GONE);//出发点图标
            holder.startName.setVisibility(View.GONE);//出发点名称
            holder.endIcon.setVisibility(View.GONE);//终点图标
            holder.endName.setVisibility(View.GONE);//终点名称
            holder.clBusS.setVisibility(View.VISIBLE);//换乘布局
            // A recycled view may still show another row's expanded stops. Clearing them and
            // resetting the background to 120 dp makes every bind start collapsed, which matches
            // the fresh ArrowClick created further down.
            if (holder.arrowExpend) {
                holder.arrowExpend = false;
                holder.expandContent.removeAllViews();
                ConstraintLayout.LayoutParams bgParams = (ConstraintLayout.LayoutParams) holder.busLineBg.getLayoutParams();
                bgParams.height = CommonUtils.dp2px(mContext, 120);
                holder.busLineBg.setLayoutParams(bgParams);
            }
            if (currentBusStep.getBusLine() != null){//当前步骤有公交路线
                holder.busStartStation.setText(currentBusStep.getBusLine().getDepartureBusStation().getBusStationName()+"上车");//上车站点名称
                holder.busEndStation.setText(currentBusStep.getBusLine().getArrivalBusStation().getBusStationName()+"下车");//下车站点名称
                holder.busLineBg.setVisibility(View.VISIBLE);
                // The stop count comes from the first alternative line only.
                holder.tvBusNum.setText(currentBusStep.getBusLines().get(0).getPassStationNum()+"站");//途经站点数量
                holder.tvBusNum.setCompoundDrawables(holder.tvBusNumDrawables[0], holder.tvBusNumDrawables[1], holder.tvBusNumDrawables[2], holder.tvBusNumDrawables[3]);
                // Removes any finish-on-tap listener left behind by a recycled non-bus row.
                convertView.setOnClickListener(null);
                convertView.setClickable(false);

            }else{//公交出行是一个整体 上车站点 就是上一个下车点  下车点是下一个上车点
                //公交线路上车点
                System.out.println("当前站点"+currentBusStep.getStartTion());
                // This row's boarding name is the previous step's arrival station and its
                // alighting name is the next step's departure station. Either one stays blank when
                // that neighbour has no bus line.
                RouteBusLineItem prevLine = mBusStepList.get(position-1).getBusLine();
                holder.busStartStation.setText(prevLine != null ? prevLine.getArrivalBusStation().getBusStationName() : "");
                //公交线路下车点
                RouteBusLineItem nextLine = mBusStepList.get(position+1).getBusLine();
                holder.busEndStation.setText(nextLine != null ? nextLine.getDepartureBusStation().getBusStationName() : "");//下车站点名称
                //隐藏箭头
                holder.tvBusNum.setText(Html.fromHtml("<font color=red>查看其它出行方案</font>"));
                holder.tvBusNum.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        System.out.println("条目被点击了");
                        mContext.finish();
                    }
                });
            }
            // Position 1 is the first real step, whose walk the departure row already shows.
            if (position == 1){//第二步不显示步行
                holder.clWalk.setVisibility(View.GONE);//步行布局
                holder.tvWalk.setVisibility(View.GONE);//步行文字
            }else{
                holder.clWalk.setVisibility(View.VISIBLE);//步行布局
                holder.tvWalk.setVisibility(View.VISIBLE);//步行文字
                // getWalkDistance is already formatted text. When it is null, the row shows a
                // same-station transfer instead.
                if (currentBusStep.getWalkDistance() != null){
                    holder.tvWalk.setText(currentBusStep.getWalkDistance());
                }else {
                    // The walk text was made visible just above, so this check passes here.
                    if (holder.tvWalk.getVisibility() == View.VISIBLE){
                        holder.tvWalk.setText("同站换乘");
                    }
                }
            }
            // With several alternatives, the first keeps its full name followed by "  或", and
            // later ones are cut before the first "(" and joined with "/". For example, 12路(A--B),
            // 35路(C--D) and 8路(E--F) become "12路(A--B)  或35路/8路".
            if (currentBusStep.getBusLines().size()>0){
                StringBuilder lineNameBuilder = new StringBuilder();
                for (int i = 0; i < currentBusStep.getBusLines().size(); i++) {
                    if (currentBusStep.getBusLines().size() > 1){
                        if (i == 0) {
                            lineNameBuilder.append(currentBusStep.getBusLines().get(i).getBusLineName() + "  或");
                        } else if (i < currentBusStep.getBusLines().size() - 1) {
                            lineNameBuilder.append(currentBusStep.getBusLines().get(i).getBusLineName().split("\\(")[0] + "/");
                        } else {
                            lineNameBuilder.append("" + currentBusStep.getBusLines().get(i).getBusLineName().split("\\(")[0]);
                        }
                    }else{
                        // With a single line, its full name is shown only when the step is flagged
                        // as a bus step.
                        if ((currentBusStep.getBusLines() != null) && (currentBusStep.getBusLines().size()>0)){
                            if (currentBusStep.isBus()) {
                                lineNameBuilder.append(currentBusStep.getBusLines().get(i).getBusLineName());
                            }
                        }
                    }
                }
                // Railway rows get the train artwork. Other rows get the captured originals back,
                // because a recycled view may still carry train artwork.
                if (currentBusStep.isRailway()) {
                    holder.busIcon.setImageResource(R.mipmap.dbus);
                    holder.busLineBg.setBackgroundResource(R.mipmap.tain_line_bg);
                    holder.busStartIcon.setBackgroundResource(R.mipmap.train_station);
                    holder.busEndIcon.setBackgroundResource(R.mipmap.train_station2);
                } else {
                    holder.busIcon.setImageDrawable(holder.busIconDrawable);
                    holder.busLineBg.setBackgroundDrawable(holder.busLineBgBackground);
                    holder.busStartIcon.setBackgroundDrawable(holder.busStartIconBackground);
                    holder.busEndIcon.setBackgroundDrawable(holder.busEndIconBackground);
                }
                holder.busLinesStationName.setText(lineNameBuilder.toString());//点击展开箭头控制填充的内容
                // A new listener is made on every bind, so its childH starts at zero each time.
                // The position tag lets the listener look up the row's current item when tapped.
                ArrowClick arrowClick = new ArrowClick(holder,currentBusStep);
                holder.tvBusNum.setTag(position);
                holder.tvBusNum.setOnClickListener(arrowClick);

            }
        }
        return convertView;
    }

    /**
     * Besides child views, it keeps the drawables as first inflated and the arrowExpend flag. That
     * flag belongs to the view rather than to any data item, which is why getView resets it on
     * rebind.
     */
    static class ViewHolder {

        ImageView startIcon;
        ImageView walkLine;
        TextView tvWalk;
        TextView startName;
        ImageView endIcon;
        TextView endName;
        ConstraintLayout clWalk;
        ImageView busLineBg;
        ImageView busStartIcon;
        TextView busStartStation;
        TextView busLinesStationName;
        TextView tvBusNum;
        ImageView busEndIcon;
        TextView busEndStation;
        LinearLayout expandContent;
        ConstraintLayout clBusS;
        ImageView busIcon;
        Drawable[] tvBusNumDrawables;
        Drawable busIconDrawable;
        Drawable busLineBgBackground;
        Drawable busStartIconBackground;
        Drawable busEndIconBackground;

        boolean arrowExpend = false;

    }
    /**
     * 展开点击事件
     */
    private class ArrowClick implements View.OnClickListener{

        /**
         * mHolder is the holder of the row that created this listener. childH holds the height
         * added by the last expansion. Inside onClick the fields h and w are shadowed by local
         * measure specs, and this.h is the 120 dp base height.
         */
        private ViewHolder mHolder;
        private SchemeBusStep mItem;
        private int childH;
        int h;
        int w;

        public ArrowClick(ViewHolder holder ,SchemeBusStep item){
            mHolder = holder;
            mItem = item;
        }
        @Override
        public void onClick(View view) {
            // The tag is the Integer position set in getView; converting it to a string and back
            // gives the same int.
            int position = Integer.parseInt(String.valueOf(view.getTag()));
            h = CommonUtils.dp2px(mContext, 120);
            mItem = mBusStepList.get(position);
            //动态设置子控件高度
            int w = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            // Taps on non-bus rows do nothing, since those rows have no line stops to list.
            if (mItem.isBus()) {//如果是公交路线才能展开
                int num = 1;
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mHolder.busLineBg.getLayoutParams();
                params.height = this.h - childH;
                mHolder.busLineBg.setLayoutParams(params);
                if (!mHolder.arrowExpend){//如果没展开
                    mHolder.arrowExpend = true;
                    // The departure and pass stations are added with childNum 1, which only
                    // appends their views. The arrival call passes num+1, which equals the pass
                    // stations plus 2, and only that call resizes the background. For example, 3
                    // pass stations give childNum 5; if a name measures 40 px, the background
                    // becomes base plus 200 px and childH becomes 200.
                    childH = addBusStation(mItem.getBusLine().getDepartureBusStation(), w, h, this.h,1);
                    Iterator<BusStationItem> it = mItem.getBusLine().getPassStations().iterator();
                    while (it.hasNext()){
                        childH = addBusStation(it.next(), w, h, this.h,1);
                        num++;
                    }
                    childH = addBusStation(mItem.getBusLine().getArrivalBusStation(), w, h, this.h,num+1);
                }else{//如果展开
                    // Collapsing restores the 120 dp base height and drops every added stop view.
                    params.height = this.h;
                    mHolder.busLineBg.setLayoutParams(params);
                    mHolder.arrowExpend = false;
                    mHolder.expandContent.removeAllViews();
                }

            }
        }

        private int llHeight;
        /**
         * Inflates one stop row, measures its name with the given unbounded specs and appends it
         * to expandContent. Only when childNum is not 1 does it set the background to parentViewH
         * plus childNum times this name's height and record that extra in llHeight. It returns
         * llHeight either way, so calls with childNum 1 return the last recorded value, which is 0
         * before any growth.
         */
        private int addBusStation(BusStationItem busStationItem, int w, int h ,int parentViewH,int childNum){
            LinearLayout content = (LinearLayout) View.inflate(mContext,R.layout.item_bus_segment_ex,null);
            TextView name = content.findViewById(R.id.bus_line_station_name);
            name.setText(busStationItem.getBusStationName());
            name.measure(w, h);
            int measuredHeight = name.getMeasuredHeight();
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mHolder.busLineBg.getLayoutParams();
            mHolder.expandContent.addView(content);
            if (childNum != 1){
                int childH = childNum*measuredHeight;
                params.height = parentViewH + childH;//放大高度
                mHolder.busLineBg.setLayoutParams(params);
                System.out.println("当前子控件高度---"+measuredHeight+"要添加的高度"+childH+"原来的高度"+parentViewH);
                llHeight = childH;
            }
            return llHeight;
        }

    }

    //选择其它出行方式点击事件
    private class SelOtherClick implements View.OnClickListener{

        /**
         * Shows a toast, then casts mContext to BusRouteDetailActivity, so a tap throws
         * ClassCastException unless the adapter was built with that activity.
         */
        @Override
        public void onClick(View view) {
            Toast.makeText(mContext,"点击",Toast.LENGTH_SHORT).show();
            ((BusRouteDetailActivity)mContext).finish();
        }
    }


}
