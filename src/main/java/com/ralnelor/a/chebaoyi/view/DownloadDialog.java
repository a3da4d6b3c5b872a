/*
 * Shows a non-cancellable download progress dialog with a title, a progress bar, an animated image
 * and an install action that appears when progress reaches 100. All views are built in the
 * constructor, so setTitle and setProgress can be called before the dialog is shown.
 */
package com.ralnelor.a.chebaoyi.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralnelor.a.chebaoyi.R;

public class DownloadDialog extends Dialog {
    private final ProgressBar mProgress;
    private final TextView tvTitle;
    private final TextView tvInstall;
    private final ImageView imageView;
    private final Context mContext;
    private OnDialogClick onDialogClick;

    public interface OnDialogClick {
        void onClick(View view);
    }

    public DownloadDialog(Context context) {
        super(context, R.style.common_dialog);
        mContext = context;
        View view = LayoutInflater.from(getContext()).inflate(R.layout.softupdate_progress, null);
        mProgress = (ProgressBar) view.findViewById(R.id.update_progress);
        tvTitle = (TextView) view.findViewById(R.id.tv_softupdate_title);
        tvInstall = view.findViewById(R.id.tv_install);
        // The install click only forwards to the callback; the dialog itself stays open.
        tvInstall.setOnClickListener((view1) -> {
            if (onDialogClick != null) {
                onDialogClick.onClick(view1);
            }
        });
        imageView = (ImageView) view.findViewById(R.id.iv);
        Glide.with(mContext).asGif().load(R.mipmap.downloading).into(imageView);
        setContentView(view);
        // Neither the back key nor an outside touch closes the dialog, so it stays up until it is
        // dismissed in code.
        setCancelable(false);
    }

    public void setTitle(String title) {
        // A null or empty title leaves the current text unchanged.
        if (tvTitle != null && !TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
    }

    public void setOnDialogClick(OnDialogClick onDialogClick) {
        this.onDialogClick = onDialogClick;
    }

    public void setProgress(int progress) {
        if (mProgress != null) {
            mProgress.setProgress(progress);
        }
        // Only an exact 100 reveals the install action, and nothing here hides it again. Going
        // from 99 to 100 shows it, but a jump straight to 101 would not.
        if (progress == 100) {
            tvInstall.setVisibility(View.VISIBLE);
        }
    }

}
