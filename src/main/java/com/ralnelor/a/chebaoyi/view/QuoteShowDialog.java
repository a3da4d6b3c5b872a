/*
 * Lists quote line items in a dialog. Each row shows the coverage's short name, its amount and its
 * premium, and, when present, the previous amount and premium struck through beside them. The list
 * given to the constructor goes straight to an inner BaseAdapter, which recycles rows through a
 * ViewHolder stored in each row's tag. Row colours and the secondary premium text depend on the
 * item's status. "del" rows are greyed, "add" rows with no old premium are labelled as new, and
 * "del" rows with no old premium have their current premium struck through.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Fields;

import java.util.ArrayList;
import java.util.List;

public class QuoteShowDialog extends Dialog {
    private MyListView mListView;
    private final LayoutInflater layoutInflater;
    /**
     * The constructor replaces this with the caller's list, without copying it.
     */
    private List<Fields> dif = new ArrayList<>();
    /**
     * fields must not be null, since the adapter calls size() on it as soon as the list view asks
     * for rows.
     */
    public QuoteShowDialog(Context context, List<Fields> fields) {
        super(context, R.style.dialog_common);
        layoutInflater = LayoutInflater.from(context);
        dif = fields;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_quoteshow);
        mListView = findViewById(R.id.quote_MyLV);
        QuoteShowAdapter adapter = new QuoteShowAdapter(dif);
        mListView.setAdapter(adapter);
        //点击item监听事件
        mListView.setOnItemClickListener(null);
    }
    /**
     * Adapter over the same list instance that the dialog received; item ids are simply the
     * positions.
     */
    class QuoteShowAdapter extends BaseAdapter {
        private List<Fields> mList = new ArrayList<Fields>();

        public QuoteShowAdapter(List<Fields> mList) {

            this.mList = mList;
        }
        // 数据的个数
        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // ListView中某一条中的视图
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View contentView = null;
            if (convertView == null) {
                // Inflating with a null parent means the root layout params of item_dialog_quote
                // are not applied.
                convertView = layoutInflater.inflate(R.layout.item_dialog_quote, null);
                contentView = convertView;//每个页显示的内容 都在convertView中
                ViewHolder viewHolder = new ViewHolder();
                viewHolder.amount_text = (TextView) contentView.findViewById(R.id.amount_text);
                viewHolder.shortName = (TextView) contentView.findViewById(R.id.shortName);
                viewHolder.premium = (TextView) contentView.findViewById(R.id.premium);
                viewHolder.amount_text_before = (TextView) contentView.findViewById(R.id.amount_text_before);
                viewHolder.premium_before = (TextView) contentView.findViewById(R.id.premium_before);

                // 把控件对象们封装在ViewHolder，并与view一起存入到Tag中
                contentView.setTag(viewHolder);
            } else {
                // 不是第一次显示这个content
                contentView = convertView;
            }
            // 取出保存好的viewHolder,里面有getcontent得到的viewHolder
            ViewHolder holder = (ViewHolder) contentView.getTag();
            // Status "del" turns every text grey #999999, and any other status uses a dark name
            // with orange amount and premium. The colours are set on every bind because a recycled
            // row still carries the previous item's colours.
            if ("del".equals(mList.get(position).getStatus())) {

                holder.shortName.setTextColor(Color.parseColor("#999999"));
                holder.amount_text.setTextColor(Color.parseColor("#999999"));
                holder.amount_text_before.setTextColor(Color.parseColor("#999999"));
                holder.premium_before.setTextColor(Color.parseColor("#999999"));
                holder.premium.setTextColor(Color.parseColor("#999999"));
            } else {
                holder.shortName.setTextColor(Color.parseColor("#333333"));
                holder.amount_text.setTextColor(Color.parseColor("#ff7e00"));
                holder.amount_text_before.setTextColor(Color.parseColor("#999999"));
                holder.premium_before.setTextColor(Color.parseColor("#999999"));
                holder.premium.setTextColor(Color.parseColor("#ff7e00"));
            }
            holder.shortName.setText(mList.get(position).getShortName());
            // An empty amount text shows nothing, and otherwise the text is wrapped in
            // parentheses, so "50万" becomes "(50万)". A null value is not treated as empty.
            holder.amount_text.setText("".equals(mList.get(position).getAmountText()) ? "" : "(" + mList.get(position).getAmountText() + ")");//保额
            // Clears the paint flags on every bind, because a recycled row may still have the
            // strike-through that the "del" branch below sets on the premium.
            holder.premium.getPaint().setFlags(0); //取消删除线
            holder.premium.setText(mList.get(position).getPremium() + "元");//报价
            // Visibility is set in both branches so that a recycled row does not keep the previous
            // item's state. The check uses getOldamount, while the text shown comes from
            // getOldAmountText.
            if (mList.get(position).getOldamount() != null) {
                holder.amount_text_before.setVisibility(View.VISIBLE);
                holder.amount_text_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                holder.amount_text_before.setText("".equals(mList.get(position).getOldAmountText()) ? "" : "(" + mList.get(position).getOldAmountText() + ")");
            } else {
                holder.amount_text_before.setVisibility(View.GONE);
            }
            // With an old premium present, it is shown struck through with a 元 suffix, so 1200
            // becomes a struck-through "1200元". Without one, "add" and "del" items get a label
            // instead, and any other status hides the view.
            if (mList.get(position).getOldpremium() != null) {
                holder.premium_before.setVisibility(View.VISIBLE);
                holder.premium_before.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                holder.premium_before.setText(mList.get(position).getOldpremium() + "元");
            } else if (mList.get(position).getOldpremium() == null && "add".equals(mList.get(position).getStatus())) {
                holder.premium_before.setText("新增险种");
            } else if (mList.get(position).getOldpremium() == null && "del".equals(mList.get(position).getStatus())) {
                // For a removed coverage the current premium itself is struck through, and the
                // flag reset above clears this for the next item bound to this row.
                holder.premium.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
                holder.premium_before.setText("此险种已删除");
            } else {
                holder.premium_before.setVisibility(View.GONE);
            }
            return contentView;
        }

    }

    // 用于优化ListView
    class ViewHolder {
        /**
         * Row views found once per inflated row and reused on every later bind.
         */
        TextView premium;
        TextView amount_text;
        TextView shortName;
        TextView amount_text_before;
        TextView premium_before;
    }
}
