/*
 * Shows a bottom-anchored, full-width seat picker for one carriage class and passes the chosen
 * seat codes back to the caller. The caller sets the class name and the passenger count before the
 * dialog is first shown. onCreate inflates and binds the layout, and initView shows the seat block
 * for that class. Every seat tap then toggles one code in clickedId, capped at count. Confirm
 * hands that list to the optional listener and dismisses; cancel only dismisses.
 */
package com.dalraro.chuxing.passenger.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalraro.chuxing.passenger.R;

import java.util.ArrayList;

public class ChocieSeatDialog extends Dialog {
    /**
     * Set to "2/2" only when count is above 1 for a recognised class; otherwise it keeps whatever
     * text the layout gives it.
     */
    @BindView(R.id.tv_tab_count)
    TextView tv_tab_count;
    private Context mContext;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_travler_num)
    TextView tvTravlerNum;
    /**
     * Upper bound on how many seats may be selected at once, and also the switch for showing the
     * second seat row; zero means no seat tap can ever add a code.
     */
    private int count;
    /**
     * Chooses which seat block is visible; only the exact strings "二等座" and "一等座" change anything,
     * any other value leaves both blocks as the layout defines them.
     */
    private String seatName;

    /**
     * Returns the same list the dialog keeps mutating, not a copy, and it is null until onCreate
     * has run initView.
     */
    public ArrayList<String> getClickedId() {
        return clickedId;
    }

    /**
     * The listener is read only when confirm is tapped, so it can be set at any point before that;
     * a null listener makes confirm simply dismiss.
     */
    public void setLickLisenner(OnseatOnclickLisenne lickLisenner) {
        this.lickLisenner = lickLisenner;
    }

    private OnseatOnclickLisenne lickLisenner;
    @BindView(R.id.LL_second_two)
    LinearLayout LLSecondTwo;
    @BindView(R.id.LL_thrid_two)
    LinearLayout LLThridTwo;
    @BindView(R.id.seat_secong_d)
    ImageView seatSecongD;
    @BindView(R.id.seat_secong_f)
    ImageView seatSecongF;
    @BindView(R.id.seat_second_a)
    ImageView seatSecondA;
    @BindView(R.id.seat_second_a1)
    ImageView seatSecondA1;
    @BindView(R.id.seat_second_c)
    ImageView seatSecondC;
    @BindView(R.id.seat_second_c1)
    ImageView seatSecondC1;
    @BindView(R.id.seat_second_d1)
    ImageView seatSecondD1;
    @BindView(R.id.seat_second_f1)
    ImageView seatSecondF1;
    @BindView(R.id.LL_seat_second)
    RelativeLayout LLSeatSecond;  //一等座
    @BindView(R.id.LL_seat_third)
    RelativeLayout LLSeatThird; // 二等座
    @BindView(R.id.seat_a)
    ImageView seatA;
    @BindView(R.id.seat_a1)
    ImageView seatA1;
    @BindView(R.id.seat_b)
    ImageView seatB;
    @BindView(R.id.seat_b1)
    ImageView seatB1;
    @BindView(R.id.seat_c)
    ImageView seatC;
    @BindView(R.id.seat_c1)
    ImageView seatC1;
    @BindView(R.id.seat_d)
    ImageView seatD;
    @BindView(R.id.seat_d1)
    ImageView seatD1;
    @BindView(R.id.seat_f)
    ImageView seatF;
    @BindView(R.id.seat_f1)
    ImageView seatF1;


    @BindView(R.id.ll_one)
    LinearLayout llOne;
    @BindView(R.id.ll_one_second)
    LinearLayout llOneSecond;

    /**
     * Seat codes of the form row digit plus column letter, such as "1A" or "2F", kept in tap
     * order; the contains check before every add keeps each code at most once.
     */
    private ArrayList<String> clickedId;

    /**
     * Must be called before the dialog is first shown, because initView reads count once to decide
     * whether the second row appears, and every seat tap compares the list size against it.
     */
    public void setCount(int count) {
        this.count = count;

    }

    public String getSeatName() {
        return seatName;
    }

    /**
     * Must be set before the dialog is first shown: initView calls equals on it directly, so it
     * cannot be null at that point.
     */
    public void setSeatName(String seatName) {
        this.seatName = seatName;

    }

    /**
     * The context is kept because onCreate inflates the layout with it.
     */
    public ChocieSeatDialog(@NonNull Context mContext) {
        super(mContext);
        this.mContext = mContext;
    }

    public ChocieSeatDialog(@NonNull Context mContext, int themeResId) {
        super(mContext, themeResId);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent; the dialog window becomes its container through setContentView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_choice_seat, null);
        setContentView(view);

        // Binding has to follow setContentView so the annotated fields can be found in the
        // dialog's content, and it has to precede initView, which uses those fields.
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);//可以改成Bottom,center等，这样dialog就会在底部显示了
        // 去掉Dialog的边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // After the decor padding is cleared, MATCH_PARENT width lets the sheet span the screen
        // edge to edge while its height follows the content.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        // Runs last, so the views are bound and the window is sized before the seat blocks are
        // shown or hidden.
        initView(view);

    }

    /**
     * Creates a fresh empty selection list, then shows the block for the chosen class and hides
     * the other one.
     */
    private void initView(View view) {
        clickedId = new ArrayList<>();
        // Example: seatName "二等座" with count 2 shows the block with five seats per row, shows its
        // second row and sets the tab text to "2/2".
        if (seatName.equals("二等座")){
            LLSeatThird.setVisibility(View.VISIBLE);
            LLSeatSecond.setVisibility(View.GONE);

            // With count 1 only the first row is visible, which matches the cap of one selected
            // seat.
            if (count >1){
                LLThridTwo.setVisibility(View.VISIBLE);
                tv_tab_count.setText("2/2");
            }else {
                LLThridTwo.setVisibility(View.GONE);

            }
        }else if (seatName.equals("一等座")){
            // The first-class block has only A, C, D and F per row, so it never produces a B code.
            LLSeatSecond.setVisibility(View.VISIBLE);
            LLSeatThird.setVisibility(View.GONE);

            if (count >1){
                LLSecondTwo.setVisibility(View.VISIBLE);
                tv_tab_count.setText("2/2");
            }else {
                LLSecondTwo.setVisibility(View.GONE);

            }
        }

    }




    /**
     * One handler serves both buttons and all twenty seat views; each seat case follows the same
     * toggle pattern, differing only in the view, its drawables and its code.
     */
    @OnClick({R.id.tv_cancle, R.id.tv_confirm, R.id.seat_a, R.id.seat_b, R.id.seat_c, R.id.seat_d, R.id.seat_f, R.id.seat_a1, R.id.seat_b1, R.id.seat_c1, R.id.seat_d1, R.id.seat_f1, R.id.seat_second_a, R.id.seat_second_c, R.id.seat_secong_d, R.id.seat_secong_f, R.id.seat_second_c1, R.id.seat_second_d1, R.id.seat_second_f1, R.id.seat_second_a1})
    public void onViewClicked(View view) {
        // The early returns inside the seat cases leave the method without changing anything;
        // since nothing follows the switch, they act like break in every other respect.
        switch (view.getId()) {

            case R.id.tv_cancle:
                // Cancel does not clear clickedId, so getClickedId still returns whatever was
                // tapped before cancelling.
                dismiss();
                break;
            case R.id.tv_confirm:
                // The listener gets the live list itself; the dialog is dismissed afterwards,
                // whether or not a listener is set.
                if (lickLisenner != null) {
                    lickLisenner.seatAOnclick(clickedId);

                }
                dismiss();
                break;


            // Toggle example with count 2: tapping seat A adds "1A" and shows its selected image;
            // tapping 2C adds "2C"; tapping B now returns early because the size of 2 has reached
            // count; tapping A again removes "1A" and restores its normal image, after which B can
            // be added.
            case R.id.seat_a:

                if (clickedId.contains("1A")) {
                    seatA.setImageResource(R.drawable.seat_nomal_a);
                    clickedId.remove("1A");

                } else {
                    // The cap applies only to adding; deselecting a seat is always allowed, even
                    // when the list is already full.
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatA.setImageResource(R.drawable.seat_select_a);
                    clickedId.add("1A");
                }
                break;

            case R.id.seat_b:


                if (clickedId.contains("1B")) {
                    seatB.setImageResource(R.drawable.seat_nomal_b);
                    clickedId.remove("1B");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatB.setImageResource(R.drawable.seat_select_b);
                    clickedId.add("1B");
                }
                break;
            case R.id.seat_c:

                if (clickedId.contains("1C")) {
                    seatC.setImageResource(R.drawable.seat_nomal_c);
                    clickedId.remove("1C");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatC.setImageResource(R.drawable.seat_select_c);
                    clickedId.add("1C");
                }
                break;


            case R.id.seat_d:
                if (clickedId.contains("1D")) {
                    seatD.setImageResource(R.drawable.seat_nomal_d);
                    clickedId.remove("1D");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatD.setImageResource(R.drawable.seat_select_d);
                    clickedId.add("1D");
                }
                break;
            case R.id.seat_f:
                if (clickedId.contains("1F")) {
                    seatF.setImageResource(R.drawable.seat_nomal_f);
                    clickedId.remove("1F");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatF.setImageResource(R.drawable.seat_select_f);
                    clickedId.add("1F");

                }
                break;
            // Seats with the 1 suffix in their id sit in the second row and produce codes
            // beginning with "2".
            case R.id.seat_a1:

                if (clickedId.contains("2A")) {
                    seatA1.setImageResource(R.drawable.seat_nomal_a);
                    clickedId.remove("2A");

                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatA1.setImageResource(R.drawable.seat_select_a);
                    clickedId.add("2A");
                }
                break;


            // Removing the code before or after swapping the image makes no difference, since
            // neither step reads the other's result.
            case R.id.seat_b1:
                if (clickedId.contains("2B")) {
                    clickedId.remove("2B");
                    seatB1.setImageResource(R.drawable.seat_nomal_b);

                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatB1.setImageResource(R.drawable.seat_select_b);
                    clickedId.add("2B");
                }
                break;
            case R.id.seat_c1:

                if (clickedId.contains("2C")) {
                    seatC1.setImageResource(R.drawable.seat_nomal_c);
                    clickedId.remove("2C");

                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatC1.setImageResource(R.drawable.seat_select_c);
                    clickedId.add("2C");
                }
                break;
            case R.id.seat_d1:
                if (clickedId.contains("2D")) {
                    clickedId.remove("2D");
                    seatD1.setImageResource(R.drawable.seat_nomal_d);
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatD1.setImageResource(R.drawable.seat_select_d);
                    clickedId.add("2D");
                }
                break;
            case R.id.seat_f1:

                if (clickedId.contains("2F")) {
                    seatF1.setImageResource(R.drawable.seat_nomal_f);
                    clickedId.remove("2F");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatF1.setImageResource(R.drawable.seat_select_f);
                    clickedId.add("2F");
                }
                break;

            // The first-class block reuses the same codes as the second-class block, so the
            // listener receives "1A" from either layout; only one block is visible at a time, so
            // the two never compete for one code.
            case R.id.seat_second_a:
                if (clickedId.contains("1A")) {
                    seatSecondA.setImageResource(R.drawable.seat_nomal_a);
                    clickedId.remove("1A");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecondA.setImageResource(R.drawable.seat_select_a);

                    clickedId.add("1A");

                }
                break;


            case R.id.seat_second_c:
                if (clickedId.contains("1C")) {
                    seatSecondC.setImageResource(R.drawable.seat_nomal_c);

                    clickedId.remove("1C");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecondC.setImageResource(R.drawable.seat_select_c);
                    clickedId.add("1C");
                }

                break;
            // Cases for this block are not in seat order; each case stands alone, so their order
            // in the switch has no effect.
            case R.id.seat_second_f1:
                if (clickedId.contains("2F")) {
                    seatSecondF1.setImageResource(R.drawable.seat_nomal_f);
                    clickedId.remove("2F");

                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecondF1.setImageResource(R.drawable.seat_select_f);
                    clickedId.add("2F");
                }
                break;
            case R.id.seat_secong_f:
                if (clickedId.contains("1F")) {
                    seatSecongF.setImageResource(R.drawable.seat_nomal_f);
                    clickedId.remove("1F");

                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecongF.setImageResource(R.drawable.seat_select_f);
                    clickedId.add("1F");
                }
                break;

            case R.id.seat_second_c1:
                if (clickedId.contains("2C")) {
                    clickedId.remove("2C");
                    seatSecondC1.setImageResource(R.drawable.seat_nomal_c);

                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecondC1.setImageResource(R.drawable.seat_select_c);

                    clickedId.add("2C");
                }
                break;
            case R.id.seat_second_d1:
                if (clickedId.contains("2D")) {
                    clickedId.remove("2D");
                    seatSecondD1.setImageResource(R.drawable.seat_nomal_d);

                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecondD1.setImageResource(R.drawable.seat_select_d);

                    clickedId.add("2D");

                }
                break;

            case R.id.seat_second_a1:
                if (clickedId.contains("2A")) {
                    seatSecondA1.setImageResource(R.drawable.seat_nomal_a);
                    clickedId.remove("2A");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecondA1.setImageResource(R.drawable.seat_select_a);
                    clickedId.add("2A");
                }
                break;
            // This is the first-row D seat of the first-class block, producing "1D" like seat_d
            // does in the other block.
            case R.id.seat_secong_d:
                if (clickedId.contains("1D")) {
                    seatSecongD.setImageResource(R.drawable.seat_nomal_d);
                    clickedId.remove("1D");
                } else {
                    if (clickedId.size() >= count) {
                        return;
                    }
                    seatSecongD.setImageResource(R.drawable.seat_select_d);

                    clickedId.add("1D");
                }
                break;
        }
    }

    /**
     * Callback for the confirm button; the caller reads the chosen seats from the list it
     * receives.
     */
    public interface OnseatOnclickLisenne {
        /**
         * Receives the dialog's own selection list in tap order; it may be empty if confirm is
         * tapped with no seat selected.
         */
        void seatAOnclick(ArrayList<String> clickedId);
    }
}
