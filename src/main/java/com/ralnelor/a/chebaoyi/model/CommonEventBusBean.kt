/*
 * Carries an untyped tag and an untyped payload together, so receivers must cast both.
 */
package com.ralnelor.a.chebaoyi.model

class CommonEventBusBean(//标识
        var tag: Any?, var obj: Any? //数据
) {
}
