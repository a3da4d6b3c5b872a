/*
 * Lists appointments, one row each, showing creation time, plate number, insurance expiry date and
 * contact. The constructor keeps the caller's list and getCount guards against it being null.
 * getView reuses recycled rows through a Holder kept in the row tag, then fills the four text
 * views.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Appointment;

import java.util.List;

public class AppointmentAdapter extends BaseAdapter {


    private final Context context;
    private List<Appointment> list;

    class Holder {
        TextView tvbuliddate;
        TextView tvexpiredate;
        TextView tvname;
        TextView tvno;
    }


    public AppointmentAdapter(Context context, List<Appointment> list) {
        this.context = context;
        // A null list leaves the field null, and getCount then reports no rows.
        if (list != null)
            this.list = list;
    }


    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is null only when no recycled row is available; then the row is inflated and
        // its four views are looked up once.
        Holder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myappointment, null);
            viewHolder = new Holder();
            viewHolder.tvbuliddate = convertView.findViewById(R.id.tv_item_myappointment_buliddate);
            viewHolder.tvno = convertView.findViewById(R.id.tv_item_myappointment_no);
            viewHolder.tvexpiredate = convertView.findViewById(R.id.tv_item_myappointment_expiredate);
            viewHolder.tvname = convertView.findViewById(R.id.tv_item_myappointment_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }

        // The creation time is shown bare, while the other three fields get a Chinese label
        // prefix; a null getter result shows as the text null, because string concatenation turns
        // null into that word.
        viewHolder.tvbuliddate.setText(list.get(position).getCreateTime());
        viewHolder.tvno.setText("车牌号：" + list.get(position).getLicensePlateNo());
        viewHolder.tvexpiredate.setText("车险到期日：" + list.get(position).getExpireBefore());
        viewHolder.tvname.setText("联系人：" + list.get(position).getContact());

        return convertView;
    }


}
