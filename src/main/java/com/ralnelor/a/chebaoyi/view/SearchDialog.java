/*
 * Search dialog pinned to the top of the screen, inflated from dialog_search. The search text and
 * the keyboard's search action both call doSearch, which sets isOnSearchClick, passes the trimmed
 * keywords to the search listener and dismisses. dismiss is overridden to report that flag to the
 * dismiss listener and then reset it, so a later close by the cancel button reports false.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;

/**
 * Search bar pinned to the top of the screen. The search button or the keyboard's search key
 * hands the trimmed keywords to the listener and closes; the dismiss listener learns whether the
 * dialog closed through a search.
 */
public class SearchDialog extends Dialog {
    private EditText etKeyWord;
    private TextView tvSearch;
    private TextView tvCancel;
    /**
     * True only between doSearch and the dismiss it calls.
     */
    private boolean isOnSearchClick = false;

    private OnSearchClickListener onSearchClickListener;
    private OnDialogDismissListener onDialogDismissListener;

    public SearchDialog(Context context) {
        super(context, R.style.dialog_common_nocorners);
    }

    /**
     * Call after show(): prefills the previous keywords with the cursor at their end.
     */
    public void setEtKeyWord(String keyWord) {
        // etKeyWord is assigned in onCreate, which runs on the first show; before that the field
        // is null.
        etKeyWord.setText(keyWord);
        etKeyWord.setSelection(etKeyWord.getText().length());
    }

    public void setOnSearchClickListener(OnSearchClickListener onSearchClickListener) {
        this.onSearchClickListener = onSearchClickListener;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.onDialogDismissListener = onDialogDismissListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_search);
        // Gravity at the top and a full-width, wrap-content layout make the window a bar across
        // the top of the screen.
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        etKeyWord = (EditText) findViewById(R.id.et_dialogsearch_keyword);
        tvSearch = (TextView) findViewById(R.id.tv_dialogsearch_search);
        tvCancel = (TextView) findViewById(R.id.tv_dialogsearch_cancel);

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSearch(v);
            }
        });
        etKeyWord.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a search. Returning true consumes it, and returning
                // false leaves other actions to their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    doSearch(v);
                    return true;
                }
                return false;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss, so the dismiss listener is told false.
                dismiss();
            }
        });
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    private void doSearch(View view) {
        isOnSearchClick = true;
        if (onSearchClickListener != null) {
            // Trimmed, so "  brake pads " arrives as "brake pads", and a blank field arrives as an
            // empty string.
            onSearchClickListener.onClick(view, etKeyWord.getText().toString().trim());
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // The dialog closes first, then the listener learns why, and then the flag is cleared for
        // the next time the dialog opens.
        super.dismiss();
        if (onDialogDismissListener != null) {
            onDialogDismissListener.onDismiss(isOnSearchClick);
        }
        isOnSearchClick = false;
    }

    public interface OnSearchClickListener {
        void onClick(View view, String keyWords);
    }

    public interface OnDialogDismissListener {
        void onDismiss(boolean isOnSearchClick);
    }
}
