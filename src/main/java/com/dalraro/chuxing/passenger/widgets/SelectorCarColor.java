/*
 * Shows a bottom sheet with a four-column grid of car colours and reports the name of the tapped
 * colour to a listener. Binding fills the recycler view and the two string arrays from resources.
 * onViewCreated then gives the grid its layout manager and a ColorsAdapter that reads both arrays
 * at the same position. The arrays must line up by index: name sets the item count and the labels,
 * while color supplies the tint. color therefore needs at least as many entries as name, and each
 * entry must parse with Color.parseColor.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalraro.chuxing.passenger.R;

public class SelectorCarColor extends BottomSheetDialogFragment {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Colour strings for the tint, index-aligned with name; Color.parseColor throws
     * IllegalArgumentException on an entry it cannot read.
     */
    @BindArray(R.array.car_colors_color)
    String[] color;
    /**
     * Display labels; their length is the grid's item count, and an entry is what the listener
     * receives on a tap.
     */
    @BindArray(R.array.car_colors_name)
    String[] name;
    private OnItemClickedListener mOnItemClickedListener;

    public void setOnItemClickedListener(OnItemClickedListener onItemClickedListener) {
        mOnItemClickedListener = onItemClickedListener;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_selector_car_color, container, false);
        // Binding must come before onViewCreated, which uses mRecyclerView straight away.
        mButterBind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Four spans per row, so ten names would lay out as rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        ColorsAdapter colorsAdapter = new ColorsAdapter();
        mRecyclerView.setAdapter(colorsAdapter);
    }

    private Unbinder mButterBind;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here sets mRecyclerView back to null.
        mButterBind.unbind();
    }

    public interface OnItemClickedListener {
        void onItemClicked(String color);
    }

    /**
     * Inner class, so it reads the fragment's arrays, context and listener directly instead of
     * being handed copies.
     */
    public class ColorsAdapter extends RecyclerView.Adapter {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ColorsHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_selector_car_color_item, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            ColorsHolder colorsHolder = (ColorsHolder) holder;
            colorsHolder.getColorName().setText(name[position]);
            // Only the first colour gets a theme-coloured border of width 1. Holders are recycled,
            // so the else branch resets the width to 0; without it, a holder reused from position
            // 0 would keep the highlight.
            if (position == 0) {
                colorsHolder.getCircleImageView().setBorderWidth(1);
                colorsHolder.getCircleImageView().setBorderColor(ContextCompat.getColor(getContext(), R.color.color_theme));
            } else {
                colorsHolder.getCircleImageView().setBorderWidth(0);
            }
            colorsHolder.getCircleImageView().setColorFilter(Color.parseColor(color[position]));
            // The listener is read when the click happens, so one set after the grid is shown
            // still gets the event. It is given the display name, not the colour string.
            colorsHolder.getCircleImageView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickedListener != null) {
                        mOnItemClickedListener.onItemClicked(name[position]);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count comes from name alone; a shorter color array would fail in
            // onBindViewHolder at the first missing index.
            return name.length;
        }

        public class ColorsHolder extends RecyclerView.ViewHolder {

            private final View mContainer;
            private final CircleImageView mCircleImageView;
            private final TextView mColorName;

            /**
             * Looks up the child views once per holder, so binding a recycled holder does not
             * search the item layout again.
             */
            public ColorsHolder(View itemView) {
                super(itemView);
                mContainer = itemView.findViewById(R.id.container);
                mCircleImageView = (CircleImageView) itemView.findViewById(R.id.circleImageView);
                mColorName = (TextView) itemView.findViewById(R.id.color_name);
            }

            public View getContainer() {
                return mContainer;
            }

            public CircleImageView getCircleImageView() {
                return mCircleImageView;
            }

            public TextView getColorName() {
                return mColorName;
            }
        }
    }
}
