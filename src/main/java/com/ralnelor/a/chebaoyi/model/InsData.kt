/*
 * Models insurance selection data: an InsData category holds InsuranceList items, each with
 * OptionsBean choices of text and value. Reading an item's pickerViewOption inserts a "不投" choice
 * into options, so the getter changes the list other code reads.
 */
package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

class InsData : Serializable {

    var id: String? = null

    var name: String? = null

    var isSelected = true

    var isReInsure  = true//默认true

    var insuranceList: List<InsuranceList>? = null

    override fun toString(): String {
        return "InsData{" +
                "id='" + id + '\''.toString() +
                ", name='" + name + '\''.toString() +
                ", isSelected='" + isSelected + '\''.toString() +
                ", insuranceList=" + insuranceList +
                '}'.toString()
    }

    class InsuranceList : Serializable {

        var defSelect: String? = null

        var desc: ArrayList<String>? = null

        var hint: String? = null

        var hot: String? = null

        var id: String? = null

        var isRecommend: Boolean = false

        var isShowtitle: Boolean = false

        var name: String? = null

        var options: ArrayList<OptionsBean>? = null

        var quotestr: String? = null

        var shortName: String? = null

        var type: String? = null

        var isReInsure = true //默认投保

        /**
         * Kept across reads and never cleared here, so labels only accumulate; contains() keeps
         * each text once.
         */
        private val optionsPickerView = ArrayList<String>()

        // Prepends a "不投" option to options and collects the distinct option texts
        val pickerViewOption: ArrayList<String>
            get() {
                // With null options the list is returned as is, empty if nothing was added before.
                if (options != null) {
                    val optionsBean = OptionsBean()
                    optionsBean.text = "不投"
                    optionsBean.value = "0"
                    // The first read inserts a "不投" option with value "0" at index 0; later
                    // reads find it there and add none.
                    if (options!!.firstOrNull()?.text != optionsBean.text) options!!.add(0, optionsBean)
                    // Example: options [A, B] become [不投, A, B], giving labels [不投, A, B]; the
                    // size is read after the insert so 不投 is counted.
                    var i = 0
                    val options_size = options!!.size
                    while (i < options_size) {
                        if (!optionsPickerView.contains(options!![i].text)) {
                            // A null option text throws a NullPointerException here.
                            optionsPickerView.add(options!![i].text!!)
                        }
                        i++
                    }
                }
                // Returns the same mutable instance each time, not a copy.
                return optionsPickerView
            }

        override fun toString(): String {

            // Prints only defSelect and quotestr.
            return "InsuranceList( defSelect=$defSelect, quotestr=$quotestr)"
        }
    }

    class OptionsBean : Serializable {

        var text: String? = null

        var value: String? = null
    }
}
