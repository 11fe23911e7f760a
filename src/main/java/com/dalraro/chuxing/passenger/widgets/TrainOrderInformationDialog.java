/*
 * A centered dialog that shows a train order: its stations, departure time, train number, status
 * text and a progress bar. onCreate inflates the layout, sizes the window and then binds the
 * views. The setters write straight into those views, so they work only after show or create has
 * triggered onCreate.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalraro.chuxing.passenger.R;

public class TrainOrderInformationDialog extends Dialog{

   //起始站
    private TextView strat_tation;
    //目的站
    private TextView  arrvied_tation;
    //发车时间
    private TextView strat_time;
    //车次号
    private TextView train_no;
    //加载进度条
    private  RoudCornerProgressbar  round_progress;
    //展示当前所在状态
    private TextView order_name;
    //周哪天发车
    private TextView sure_week;
    //发车的大致时间
    private TextView sure_time;
    //时间进度
    private TextView tv_progress;

    private TextView startTIme;


    private Context  mContext;


    /**
     * Both constructors keep the context, which onCreate uses for inflation and for the screen
     * metrics.
     */
    public TrainOrderInformationDialog(@NonNull Context context,  int themeResId) {
        super(context, themeResId);
        this.mContext=context;
    }

    public TrainOrderInformationDialog(@NonNull Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
         View view=LayoutInflater.from(mContext).inflate(R.layout.dialog_order_train_information,null);
         setContentView(view);


        //获取屏幕宽高
        WindowManager windowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        //对话框模式控制
        Window dialog = getWindow();
        dialog.setGravity(Gravity.CENTER);
        // Clearing the decor view padding lets the width set below apply to the window without any
        // decor inset.
        dialog.getDecorView().setPadding(0, 0, 0, 0);

        //宽高设置
        WindowManager.LayoutParams lp = dialog.getAttributes();
        // The width is 80% of the screen width in pixels, e.g. 1080 px gives 864 px, and the
        // height follows the content.
        lp.width = (int) (dm.widthPixels * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setAttributes(lp);
        // Touches outside the dialog do not close it, while cancelling with the back key stays at
        // its default.
        setCanceledOnTouchOutside(false);
        // The views are looked up last, after the content view is set, so the setters below have
        // targets.
        init(view);

    }

    private void init(View view){
        strat_tation=view.findViewById(R.id.strat_tation);
        arrvied_tation=view.findViewById(R.id.arrvied_tation);
        strat_time=view.findViewById(R.id.strat_time);
        train_no=view.findViewById(R.id.train_no);
        sure_week=view.findViewById(R.id.sure_week);
        sure_time=view.findViewById(R.id.sure_time);
        tv_progress=view.findViewById(R.id.tv_progress);
        order_name=view.findViewById(R.id.order_name);
        round_progress=view.findViewById(R.id.round_progress);

    }
    public void setStrat_tation(String startStation){
        strat_tation.setText(startStation);
    }
    public void setArrvied_tation(String endTation){
        arrvied_tation.setText(endTation);
    }
    public void setStrat_time(String startTime){
        strat_time.setText(startTime);
    }
    public  void  setTrain_no(String trainNo){
        train_no.setText(trainNo);
    }
    public  void setSure_week(String week){
        sure_week.setText(week);
    }
    public void setSure_time(String sureTime){
        sure_time.setText(sureTime);
    }
    //订单状态
    public void  setOrder_name(String  orderName){
        order_name.setText(orderName);
    }
    public void setTvprogress(String orderProgress){
        tv_progress.setText(orderProgress);
    }
    /**
     * The value is passed unchanged to the rounded progress bar, so its accepted range is whatever
     * RoudCornerProgressbar allows.
     */
    public void   setOrder_progress(int progress){
        round_progress.setProgress(progress);
    }
}
