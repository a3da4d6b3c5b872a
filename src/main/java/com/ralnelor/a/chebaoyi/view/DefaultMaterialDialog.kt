/*
 * Supplies a MaterialDialog builder preset with resource colors for the title, content and both
 * buttons, plus positive and negative button texts, for callers to extend.
 */
package com.ralnelor.a.chebaoyi.view

import android.content.Context

import com.afollestad.materialdialogs.MaterialDialog
import com.ralnelor.a.chebaoyi.R

object DefaultMaterialDialog {
    /**
     * Each call creates a new builder, so settings one caller adds don't reach another caller's
     * dialog.
     */
    fun getDefaultBuilder(context: Context): MaterialDialog.Builder {
        val builder: MaterialDialog.Builder = MaterialDialog.Builder(context)
                .titleColorRes(R.color.title_black)
                .contentColorRes(R.color.title_black)
                .negativeColorRes(R.color.lightgray_text)
                .positiveColorRes(R.color.green_text)
                .positiveText(R.string.dialog_determine)
                .negativeText(R.string.dialog_cancel)
        return builder
    }
}
