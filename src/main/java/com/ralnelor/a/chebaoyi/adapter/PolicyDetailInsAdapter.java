package com.ralnelor.a.chebaoyi.adapter;

import android.content.Context;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.GeneralModel;

import java.util.List;

/**
 * Rows of a compulsory or commercial policy (number, validity, status, insured person): the value
 * follows its label and wraps under it when long.
 */
public class PolicyDetailInsAdapter extends PolicyDetailAdapter {

    public PolicyDetailInsAdapter(Context context, List<GeneralModel> list) {
        super(context, list, R.layout.item_policy_detail_ins);
    }
}
