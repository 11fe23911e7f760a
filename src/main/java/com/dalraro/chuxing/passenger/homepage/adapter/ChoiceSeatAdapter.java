/*
 * Supplies a fixed number of identical seat rows to an AdapterView, each row holding five seat
 * ImageViews lettered a, b, c, d and f. The row count comes from the constructor and no seat data
 * is stored, so getItem returns null and getItemId returns 0 for every position. Rows are recycled
 * through a ViewHolder kept as the view's tag. A per-letter callback interface and its setter let
 * a caller register one seat listener object.
 */
package com.dalraro.chuxing.passenger.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalraro.chuxing.passenger.R;

public class ChoiceSeatAdapter extends BaseAdapter {

    private Context mContext;
    private final LayoutInflater inflater;
    /**
     * Holds the single registered callback; setOnseatOnclick replaces any earlier one.
     */
    private OnseatOnclickLisenner mClinkListener;
    /**
     * Row count returned by getCount; set once in the constructor and not changed here.
     */
    private int length;
    public void setOnseatOnclick(OnseatOnclickLisenner mClinkListener){
        this.mClinkListener=mClinkListener;
    }
    public ChoiceSeatAdapter(Context context,int length){
        mContext=context;
        this.length=length;
        inflater = LayoutInflater.from(mContext);
    }
    @Override
    public int getCount() {
        return length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        View convertView = view;
        ViewHolder holder;
        // A row is inflated only when the AdapterView offers no recycled view. The five ImageView
        // lookups run once per new row and are cached in the holder, so later binds skip
        // findViewById.
        if (convertView == null) {
            // Inflating with a null parent means the root layout params from the XML are not
            // resolved against the list.
            convertView = inflater.inflate(R.layout.item_choice_seat, null);
            holder =new ViewHolder();
            holder.seat_a= (ImageView) convertView
                    .findViewById(R.id.seat_a);
            holder.seat_b= (ImageView) convertView
                    .findViewById(R.id.seat_b);
            holder.seat_c= (ImageView) convertView
                    .findViewById(R.id.seat_c);
            holder.seat_d= (ImageView) convertView
                    .findViewById(R.id.seat_d);
            holder.seat_f= (ImageView) convertView
                    .findViewById(R.id.seat_f);
            convertView.setTag(holder);
        } else {
            // A recycled view already carries its holder as its tag, and this cast relies on every
            // row having been built by the branch above.
            holder = (ViewHolder) convertView.getTag();

        }
        // Click listeners are assigned again on every bind, so a recycled row never keeps a
        // listener set for an earlier position.
        holder.seat_a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.seat_b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.seat_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.seat_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        holder.seat_f.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        return convertView;
    }
    static class ViewHolder{
        public ImageView seat_a,seat_b,seat_c,seat_d,seat_f;
    }
    /**
     * One callback per seat letter, each taking a String.
     */
    public interface OnseatOnclickLisenner{
        void seatAOnclick(String str);
        void seatBOnclick(String str);
        void seatCOnclick(String str);
        void seatDOnclick(String str);
        void seatFOnclick(String str);
    }

}
