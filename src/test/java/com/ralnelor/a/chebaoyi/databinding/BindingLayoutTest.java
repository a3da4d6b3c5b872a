package com.ralnelor.a.chebaoyi.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.base.viewModel.ActionBarViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A written layout agrees with its generated binding: DataBindingUtil inflates it through the app's
 * mapper, the tagged views land in the binding's slots, and the view model's fields reach them.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingLayoutTest {

  @Test
  public void actionBarShowsTheViewModelsTitleAndRightIcon() {
    Application app = RuntimeEnvironment.getApplication();
    LayoutActionbarBinding binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.layout_actionbar, null, false);
    View root = binding.getRoot();
    ActionBarViewModel viewModel = new ActionBarViewModel(app);
    binding.setViewModel(viewModel);
    viewModel.setLeftText("My team");
    binding.executePendingBindings();

    // The title is the layout's second view, tagged binding_2.
    TextView title = (TextView) ((ViewGroup) root).getChildAt(1);
    assertEquals("My team", title.getText().toString());
    assertEquals(View.GONE, binding.imageRight.getVisibility());
    viewModel.setRightIconVisible(View.VISIBLE);
    binding.executePendingBindings();
    assertEquals(View.VISIBLE, binding.imageRight.getVisibility());
  }
}
