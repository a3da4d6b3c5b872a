/*
 * Lists insurance groups from the shared static list Constants.mInsData; each row holds a checkbox
 * and a nested list of its entries built by InsDetailAdapter. An item whose reInsure flag is false
 * gets a one-time background flash: it fades to pale green over 1000 ms and back to white over 500
 * ms. The flag is then set, so later binds skip the flash. Each holder remembers the animator and
 * the item it is flashing, so a recycled row can stop an animation that belongs to another item.
 * Checkbox taps show or hide the nested list and are reported through onInsCheckListener.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InsData;
import com.ralnelor.a.chebaoyi.util.Constants;
import com.ralnelor.a.chebaoyi.view.MyListView;

public class InsAdapter extends BaseAdapter {
    private Context mContext;
    private InsDetailAdapter mDetialAdapter;
    /**
     * Opaque ARGB colours: the resting background and the flash highlight.
     */
    int WHITE = 0xffffffff;
    int GREEN = 0xffd0f6ed;
    /**
     * Receives the row position and the new checked state after a user tap.
     */
    public interface onInsCheckListener {
        void onCheck(int position, boolean check);
    }

    public InsAdapter() {

    }

    public InsAdapter(Context context) {
        mContext = context;
    }

    onInsCheckListener onInsCheckListener;

    public void setOnInsCheckListener(InsAdapter.onInsCheckListener onInsCheckListener) {
        this.onInsCheckListener = onInsCheckListener;
    }

    @Override
    public int getCount() {
        return Constants.mInsData.size();
    }

    @Override
    public Object getItem(int i) {
        return Constants.mInsData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final holder viewHolder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_lv_ins, null);
            viewHolder = new holder();
            viewHolder.mListView = view.findViewById(R.id.lv_baseins);
            viewHolder.mTextView = view.findViewById(R.id.tv_ins_name);
            viewHolder.mLinearLayout = view.findViewById(R.id.ll_layout);
            viewHolder.mCb = view.findViewById(R.id.cb);
            view.setTag(viewHolder);
        } else {
            viewHolder = (holder) view.getTag();
        }
        // The recycled view still carries an animation for a different item. Removing the
        // listeners stops the green-to-white phase from starting on this view. A running animation
        // is stopped, the background reset to white, and the old item's flag cleared.
        if (viewHolder.mAnim != null && viewHolder.mAnimItem != Constants.mInsData.get(position)) {
            viewHolder.mAnim.removeAllListeners();
            if (viewHolder.mAnim.isRunning()) {
                viewHolder.mAnim.cancel();
                viewHolder.mLinearLayout.setBackgroundColor(WHITE);
                viewHolder.mAnimItem.setReInsure(false);
            }
            viewHolder.mAnim = null;
        }
        if (!Constants.mInsData.get(position).isReInsure()) {
            // The flag is set before starting, so a rebind of the same item, such as after
            // notifyDataSetChanged, does not start a second flash.
            Constants.mInsData.get(position).setReInsure(true);
            // The animator targets whichever view holds the row at that moment; it is cancelled
            // when the view is rebound to another item, and the interrupted item flashes again
            // on its own row.
            ValueAnimator colorAnim = ObjectAnimator.ofInt(viewHolder.mLinearLayout, "backgroundColor", WHITE, GREEN);
            viewHolder.mAnim = colorAnim;
            viewHolder.mAnimItem = Constants.mInsData.get(position);
            colorAnim.setDuration(1000);
            // Without this evaluator, ofInt would interpolate the packed int linearly and mix the
            // colour channels. ArgbEvaluator blends alpha, red, green and blue separately.
            colorAnim.setEvaluator(new ArgbEvaluator());
            colorAnim.start();
            colorAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    ValueAnimator colorAnim1 = ObjectAnimator.ofInt(viewHolder.mLinearLayout,
                            "backgroundColor", GREEN, WHITE);
                    // The second phase replaces mAnim while mAnimItem stays the same, so a rebind
                    // during the fade-out can still cancel it.
                    viewHolder.mAnim = colorAnim1;
                    colorAnim1.setDuration(500);
                    colorAnim1.setEvaluator(new ArgbEvaluator());
                    colorAnim1.start();
                    colorAnim1.addListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                        }
                    });
                }
            });

        }

        // A new detail adapter is created on every bind; the last argument is true only for the
        // item whose id is "base". The field keeps just the adapter built most recently.
        mDetialAdapter = new InsDetailAdapter(mContext, Constants.mInsData.get(position).getInsuranceList(), Constants.mInsData.get(position).getId().equals("base"));
        viewHolder.mListView.setAdapter(mDetialAdapter);
        viewHolder.mTextView.setText(Constants.mInsData.get(position).getName());
        viewHolder.mCb.setChecked(Constants.mInsData.get(position).isSelected());
        viewHolder.mListView.setVisibility(Constants.mInsData.get(position).isSelected() ? View.VISIBLE : View.GONE);
        viewHolder.mCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setChecked above can fire a listener left over from an earlier bind; checking
                // isPressed lets only user taps through.
                if (!buttonView.isPressed()) {
                    return;
                }
                // The item's selected flag is not changed here; only the nested list's visibility
                // and the callback respond.
                viewHolder.mListView.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                if (onInsCheckListener != null) {
                    onInsCheckListener.onCheck(position, isChecked);
                }

            }
        });
        return view;
    }

    class holder {
        private MyListView mListView;
        private TextView mTextView;
        private CheckBox mCb;
        private RelativeLayout mLinearLayout;
        private ValueAnimator mAnim;
        private InsData mAnimItem;
    }
}
