/*
 * Describes one form field for vehicle licence data: its input kind, label, check type, default
 * value and options, with fieldPath naming the entity property it fills.
 */
package com.ralnelor.a.chebaoyi.entity

import com.ralnelor.a.chebaoyi.model.OptionsBean
import java.io.Serializable

class VehicleLicenseInfoEntity : Serializable {

    //字段类型：文本框 = ‘TEXT_FIELD’，下拉框 = ‘PULL_DOWN’,$报价类型$
    var fieldType: String? = null
    //字段名称$报价格式$
    var fieldLabel: String? = null
    //校验类型：逻辑校验 = ‘LOGIC’,$报价校验$
    var validationType: String? = null
    //原始值（默认显示值）$车辆查询信息$
    var originalValue: String? = null
    //下拉框数据$枚举值数据$
    var options: List<OptionsBean>? = null
    //实体类字段名
    var fieldPath: String? = null
    //多个相同字段的key
    var key: String? = null

}
