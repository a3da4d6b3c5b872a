/*
 * Lists OpenArea, InsuranceCompany or TeamMember items with a checkbox each, and shows a letter
 * header on a row only when its first letter differs from the row above. The kind is read once,
 * from the simple class name of the first element, and getLetters, getPositionForSection and
 * getSectionForPosition branch on that name, while getView tests each item's type with instanceof.
 * Headers and getLetters merge only adjacent equal letters, so each letter appears once only when
 * the list is grouped by it. updateListView swaps the list and redraws but leaves the detected
 * kind unchanged.
 */
package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.TeamMember;

import java.util.ArrayList;
import java.util.List;

public class RebateSelectAdapter<T> extends BaseAdapter implements SectionIndexer {

    private final Context mContext;
    private List<T> list = null;
    /**
     * Holds the simple class name of the first element, or "" for a null or empty list; with ""
     * the letter and section methods match none of the three kinds.
     */
    private String classType = "";

    public RebateSelectAdapter(Context context, List<T> list){
        this.mContext = context;
        this.list = list;
        setClassType();
    }

    /**
     * classType is not recomputed here, so a list of another kind, or a first non-empty list after
     * an empty one, keeps the kind found in the constructor.
     */
    public void updateListView(List<T> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public List<T> getList(){
        return list;
    }

    public String getClassType(){
        return classType;
    }

    /**
     * Only the first element decides, and only by simple name, so a subclass of one of the three
     * types gives a name no branch matches.
     */
    private void setClassType(){
        if(list!=null && list.size()>0)
            classType = list.get(0).getClass().getSimpleName();
        else
            classType = "";
    }

    /**
     * Starts with "#" and adds each item's upper-cased first letter when it differs from the last
     * letter added. For pinyin "beijing", "baoding", "shanghai" the result is ["#", "B", "S"]; an
     * unmatched kind returns just ["#"], and an ungrouped list such as A, B, A gives "#", "A",
     * "B", "A".
     */
    public String[] getLetters(){
        List<String> stringList = new ArrayList<>();
        stringList.add("#");
        if(classType.equals(OpenArea.class.getSimpleName())){
            for(OpenArea openArea:(List<OpenArea>)list){
                // For OpenArea the letter is the first character of the pinyin; the other two
                // kinds use the whole getFirstLetter string.
                if(!openArea.getPinyin().substring(0,1).toUpperCase().equals(stringList.get((stringList.size()-1))))
                    stringList.add(openArea.getPinyin().substring(0,1).toUpperCase());
            }
        }else if(classType.equals(InsuranceCompany.class.getSimpleName())){
            for(InsuranceCompany insuranceCompany:(List<InsuranceCompany>)list){
                if(!insuranceCompany.getFirstLetter().toUpperCase().equals(stringList.get((stringList.size()-1))))
                    stringList.add(insuranceCompany.getFirstLetter().toUpperCase());
            }
        }else if(classType.equals(TeamMember.class.getSimpleName())){
            for(TeamMember teamMember:(List<TeamMember>)list){
                if(!teamMember.getFirstLetter().toUpperCase().equals(stringList.get((stringList.size()-1))))
                    stringList.add(teamMember.getFirstLetter().toUpperCase());
            }
        }
        String[] mStrings = stringList.toArray(new String[stringList.size()]);
        return mStrings;
    }

    @Override
    public int getCount() {
        return list.size();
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
        ViewHolder viewHolder;
        if(convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_rebateselect, null);
            viewHolder.tvTitle = (TextView)convertView.findViewById(R.id.tv_item_rebateselect_title);
            viewHolder.tvLetter = (TextView)convertView.findViewById(R.id.tv_item_rebateselect_catalog);
            viewHolder.tvReddot = (TextView)convertView.findViewById(R.id.tv_item_rebateselect_reddot);
            viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.checkbox_item_rebateselect);
            convertView.setTag(viewHolder);
        }else
            viewHolder = (ViewHolder)convertView.getTag();

        // Each branch sets the header's visibility both ways because a recycled row may carry a
        // shown or hidden header from another position. Row 0 always shows its header. For
        // OpenArea the comparison with the row above is case-sensitive, while the shown text is
        // upper-cased.
        if(list.get(position) instanceof OpenArea){
            if(position>0){
                if(((OpenArea)list.get(position)).getPinyin().substring(0,1).equals(((OpenArea)list.get((position-1))).getPinyin().substring(0,1)))
                    viewHolder.tvLetter.setVisibility(View.GONE);
                else {
                    viewHolder.tvLetter.setVisibility(View.VISIBLE);
                    viewHolder.tvLetter.setText(((OpenArea)list.get(position)).getPinyin().substring(0,1).toUpperCase());
                }
            }else{
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(((OpenArea)list.get(position)).getPinyin().substring(0,1).toUpperCase());
            }
            viewHolder.tvTitle.setText(((OpenArea)list.get(position)).getName());
            viewHolder.checkBox.setChecked(((OpenArea)list.get(position)).isSelect());
        }else if(list.get(position) instanceof InsuranceCompany){
            if(position>0){
                if(((InsuranceCompany)list.get(position)).getFirstLetter().equals(((InsuranceCompany)list.get((position-1))).getFirstLetter()))
                    viewHolder.tvLetter.setVisibility(View.GONE);
                else {
                    viewHolder.tvLetter.setVisibility(View.VISIBLE);
                    viewHolder.tvLetter.setText(((InsuranceCompany)list.get(position)).getFirstLetter());
                }
            }else{
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(((InsuranceCompany)list.get(position)).getFirstLetter());
            }
            viewHolder.tvTitle.setText(((InsuranceCompany)list.get(position)).getName());
            viewHolder.checkBox.setChecked(((InsuranceCompany)list.get(position)).getSelectedState());
        }else if(list.get(position) instanceof TeamMember){
            if(position>0){
                if(((TeamMember)list.get(position)).getFirstLetter().equals(((TeamMember)list.get((position-1))).getFirstLetter()))
                    viewHolder.tvLetter.setVisibility(View.GONE);
                else {
                    viewHolder.tvLetter.setVisibility(View.VISIBLE);
                    viewHolder.tvLetter.setText(((TeamMember)list.get(position)).getFirstLetter());
                }
            }else{
                viewHolder.tvLetter.setVisibility(View.VISIBLE);
                viewHolder.tvLetter.setText(((TeamMember)list.get(position)).getFirstLetter());
            }
            // Team members are titled as name followed by the mobile number in parentheses, for
            // example "name(mobile)".
            viewHolder.tvTitle.setText(((TeamMember)list.get(position)).getName() + "(" +  ((TeamMember)list.get(position)).getMobile() + ")");
            viewHolder.checkBox.setChecked(((TeamMember)list.get(position)).getSelectedState());
            // Only this branch sets the red dot's visibility; it shows when the member still needs
            // a rebate configured.
            viewHolder.tvReddot.setVisibility(((TeamMember)list.get(position)).getNeedConfigRebate() ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    final static class ViewHolder{
        TextView tvTitle;
        TextView tvLetter;
        TextView tvReddot;
        CheckBox checkBox;
    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = "";
            if(classType.equals(OpenArea.class.getSimpleName())){
                // OpenArea is matched by its pinyin, as in the headers and
                // getSectionForPosition.
                sortStr = ((OpenArea)list.get(i)).getPinyin();
            }else if(classType.equals(InsuranceCompany.class.getSimpleName())){
                sortStr = ((InsuranceCompany)list.get(i)).getFirstLetter();
            }else if(classType.equals(TeamMember.class.getSimpleName())){
                sortStr = ((TeamMember)list.get(i)).getFirstLetter();
            }
            char firstChar = sortStr.equals("") ? ' ' : sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the raw first character as an int, not upper-cased, for example 98 for
        // "beijing", rather than an index into a section array; an unmatched kind returns the
        // position itself.
        if(classType.equals(OpenArea.class.getSimpleName())){
            return ((OpenArea)list.get(position)).getPinyin().charAt(0);
        }else if(classType.equals(InsuranceCompany.class.getSimpleName())){
            return ((InsuranceCompany)list.get(position)).getFirstLetter().charAt(0);
        }else if(classType.equals(TeamMember.class.getSimpleName())){
            return ((TeamMember)list.get(position)).getFirstLetter().charAt(0);
        }
        return position;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    /**
     * Takes the first character after trimming and upper-cases it; "zhang" gives "Z", while "1st"
     * or "北京" gives "#". A blank string throws from substring.
     */
    private String getAlpha(String str) {
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }
}
