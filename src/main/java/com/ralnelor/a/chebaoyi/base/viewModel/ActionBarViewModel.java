/*
 * Holds the observable state of a shared title bar: the left text and its colour, a back icon, two
 * right icons with their visibility, and a background value. A bound layout reads these fields,
 * and it also gets three click commands for the bar. Each setter writes straight into its
 * observable field, so bound views update when the value changes. Subclasses fill in the bar by
 * overriding initActionBar and react to right-icon taps by overriding the two protected hooks.
 */
package com.ralnelor.a.chebaoyi.base.viewModel;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * @Describe ToolBar切换状态的ViewModel
 **/
public class ActionBarViewModel extends BaseViewModel {
    public ObservableField<String> leftText = new ObservableField<>("");
    public ObservableField<Drawable> leftBackIcon = new ObservableField<>();
    public ObservableField<Drawable> rightIcon = new ObservableField<>();
    public ObservableField<Drawable> rightTwoIcon = new ObservableField<>();
    /**
     * Both right icons start as View.GONE, so they stay hidden until setRightIconVisible or
     * setRightTwoIconVisible is passed View.VISIBLE.
     */
    public ObservableInt rightTwoVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt rightIconVisibleObservable = new ObservableInt(View.GONE);
    public ObservableInt actionBarBackGround = new ObservableInt();
    public ObservableInt leftTitleTextColor = new ObservableInt();

    public ActionBarViewModel(Application application) {
        super(application);
    }

    public void setLeftTitleTextColor(int color){
        leftTitleTextColor.set(color);
    }

    public void setLeftText(String text) {
        leftText.set(text);
    }

    public void setRightIconVisible(int visable) {
        rightIconVisibleObservable.set(visable);
    }

    public void setRightTwoIconVisible(int visable) {
        rightTwoVisibleObservable.set(visable);
    }

    public void setRightTwoIcon(Drawable drawable) {
        rightTwoIcon.set(drawable);
    }

    public void setLeftBackIcon(Drawable drawable) {
        leftBackIcon.set(drawable);
    }

    public void setRightIcon(Drawable drawable) {
        rightIcon.set(drawable);
    }

    public void setBackGround(int resource) {
        actionBarBackGround.set(resource);
    }

    //封装一下绑定命令,重写顶部右边按钮点击回调,想要在子类复写
    public final BindingCommand backOnClick = new BindingCommand(new BindingAction() {
        // backOnClick is final, so the back action always calls the base class finish() and a
        // subclass cannot swap it out.
        @Override
        public void call() {
            finish();
        }});
    public BindingCommand rightIconOnClick  = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The command calls the protected hook rather than holding the logic itself, so a
            // subclass overrides rightIconOnClick() instead of replacing this field; the default
            // hook does nothing, and rightTwoIconOnClick works the same way.
            rightIconOnClick();
        }});
    //封装一下绑定命令,重写顶部右边按钮点击回调,想要在子类复写
    public BindingCommand rightTwoIconOnClick  = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            rightTwoIconOnClick();
        }});

    //右边按钮的点击事件,子类复写
    protected void rightIconOnClick() {

    }
    //右边按钮的点击事件,子类复写
    protected void rightTwoIconOnClick() {

    }

    //标题栏的内容,子类复写
    public void initActionBar() {

    }
}
