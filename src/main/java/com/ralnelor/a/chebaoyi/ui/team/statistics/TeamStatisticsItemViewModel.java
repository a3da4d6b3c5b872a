/*
 * Holds the display values for one row of the team statistics list, filled from one content entry
 * and the parent view model's current time range.
 */
package com.ralnelor.a.chebaoyi.ui.team.statistics;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.entity.TeamStatisticsEntity;

import me.goldze.mvvmhabit.base.ItemViewModel;

public class TeamStatisticsItemViewModel extends ItemViewModel<TeamStatisticsViewModel> {
    public ObservableField<String> nameObservable = new ObservableField<>();
    public ObservableField<String> mobileObservable = new ObservableField<>();
    public ObservableField<String> levelObservable = new ObservableField<>();
    public ObservableField<String> superiorObservable = new ObservableField<>();
    public ObservableField<String> singleQuantity = new ObservableField<>();
    public ObservableField<String> premiumObservable = new ObservableField<>();
    public ObservableField<String> singleQuantityText = new ObservableField<>();
    public ObservableField<String> premiumObservableText = new ObservableField<>();
    /**
     * Starts hidden, so a row shows the superior line only after `setProperties` finds a parent
     * name.
     */
    public ObservableInt superiorVisible  = new ObservableInt(View.GONE);
    public TeamStatisticsEntity.ContentBean data;

    public TeamStatisticsItemViewModel(TeamStatisticsViewModel viewModel, TeamStatisticsEntity.ContentBean data) {
        super(viewModel);
        this.data = data;
    }

    public void setProperties(){
        // The label prefix is the range text at the time of the call, so with range text "X" this
        // reads "X单量"; the parent clears and rebuilds rows whenever the range changes.
        singleQuantityText.set(viewModel.rangeStr.get() + "单量");
        premiumObservableText.set(viewModel.rangeStr.get() + "保费(元)");
        nameObservable.set(data.getName());
        mobileObservable.set(data.getMobile());
        levelObservable.set(data.getDescription());
        // Only a null parent name hides the row; an empty string still makes it visible.
        if(data.getParentName() != null){
            superiorVisible.set(View.VISIBLE);
            superiorObservable.set(data.getParentName());
        }else{
            superiorVisible.set(View.GONE);
        }
        // The order count is an int, turned into text here; 0 shows as "0".
        singleQuantity.set(data.getOrder()+"");
        premiumObservable.set(data.getPremium());
    }
}
