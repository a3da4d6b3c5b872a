/*
 * isSuccess() tests only whether result equals "success"; the success field is not read.
 */
package com.ralnelor.a.chebaoyi.entity

class ResultEntity {

    var result :String? = null

    var success :Boolean? = false

    fun isSuccess() :Boolean{
        return result == "success"
    }

}
