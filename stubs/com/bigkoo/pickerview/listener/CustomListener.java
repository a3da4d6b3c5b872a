// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.listener.CustomListener): receives the
// inflated custom layout so the caller can wire its buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
