package com.ralnelor.a.chebaoyi.ui;

import androidx.fragment.app.Fragment;

/** Base of the classic (non data binding) tab fragments. */
public class BaseFragment extends Fragment {
}
