/*
 * Pairs a selected entry (value, text, optionsSource) with two nullable OptionsBean lists, byVinNo
 * and byCode; every field starts null.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class AutoModel : Serializable {

    var selected: SelectedBean? = null
    var options: ModelOptionsBean? = null

    class SelectedBean : Serializable {
        var value: String? = null
        var text: String? = null
        var optionsSource: String? = null

    }

    class ModelOptionsBean : Serializable {
        var byVinNo: List<OptionsBean>? = null
        var byCode: List<OptionsBean>? = null

    }
}
