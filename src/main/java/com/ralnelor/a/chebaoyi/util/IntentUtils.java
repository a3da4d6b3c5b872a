package com.ralnelor.a.chebaoyi.util;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Activity 的 onActivityResult 转给其 Fragment
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Hands the result on to every added fragment, and to theirs in turn. */
    public static void ActivityToIntentFragment(FragmentManager manager, int requestCode, int resultCode, Intent data) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment != null && fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
                ActivityToIntentFragment(fragment.getChildFragmentManager(), requestCode, resultCode, data);
            }
        }
    }
}
