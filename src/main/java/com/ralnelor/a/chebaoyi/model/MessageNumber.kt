/*
 * Holds one nullable count string, set at construction and mutable afterwards.
 */
package com.ralnelor.a.chebaoyi.model

class MessageNumber {

     var count: String?=null

    constructor(count: String?){
        this.count = count
    }
}
