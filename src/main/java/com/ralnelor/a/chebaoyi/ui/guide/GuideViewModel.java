/*
 * Backs the guide screen: clicking the bound command records in preferences that the guide was
 * shown, then opens ZZBActivity and finishes the guide. The flag is written before navigation, so
 * it is stored when the next screen starts.
 */
package com.ralnelor.a.chebaoyi.ui.guide;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.ralnelor.a.chebaoyi.ui.ZZBActivity;
import com.ralnelor.a.chebaoyi.util.SPUtils;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.Utils;

public class GuideViewModel extends BaseViewModel {
    /**
     * Visibility flag for the bound view, starting at View.GONE, so that view begins hidden.
     */
    public ObservableInt nextVisibleObservable = new ObservableInt(View.GONE);

    public GuideViewModel(@NonNull Application application) {
        super(application);
    }

    public BindingCommand OnClickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Marks the guide as seen first, so the flag is in place even though this screen is
            // about to finish.
            setGuided();
            String phone = SPUtils.getInstance("userCheChe").getString("phone");
            if (!TextUtils.isEmpty(phone)) {
                String userId = SPUtils.getInstance("userCheChe").getString("userId");
                TextUtils.isEmpty(userId);
            }
            // Every click reaches this line, with or without a stored phone; finish() then drops
            // the guide from the back stack.
            startActivity(ZZBActivity.class);
            finish();
        }
    });

    /**
     * Stores hasGuide=true in the "isfirst" preferences (private mode). apply() writes to disk in the
     * background, but reads from the same preferences see the new value at once.
     */
    private void setGuided() {
        SharedPreferences sharedPreferences =
                Utils.getContext().getSharedPreferences("isfirst", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        //存入数据
        editor.putBoolean("hasGuide", true);
        //提交修改
        editor.apply();
    }


}
