package com.ralnelor.a.chebaoyi.entity

import java.io.Serializable

/**
 * Coverage flags default to false and amounts to 0, so an unset field reads as coverage not
 * selected rather than null.
 */
class PackagesEntity : Serializable {

     var isCompulsory: Boolean = false//是否交强

     var isAutoTax: Boolean = false//是否车船税

     var isDamage: Boolean = false//是否车损

     var isDamageIop: Boolean = false//是否免任意赔*车损

     var isThirdPartyIop: Boolean = false//是否免任意赔*三者

     var isTheft: Boolean = false//是否盗抢

     var isTheftIop: Boolean = false// * 盗抢

     var isSpontaneousLoss: Boolean = false//是否自燃损失险

     var isSpontaneousLossIop: Boolean = false// * 自燃损失

     var isEngine: Boolean = false//是否涉水行驶损失险

     var isEngineIop: Boolean = false// * 涉水

     var isDriverIop: Boolean = false//是否不计免赔*驾乘险(座位数)

     var isPassengerIop: Boolean = false//是否不计免赔*驾乘险(人数)

     var isIopTotal: Boolean = false//是否不计免赔合计（险种分主体险和其他独立不计免赔险种）

     var isScratchIop: Boolean = false//是否不计免赔*车身划痕险

     var isUnableFindThirdParty: Boolean = false//是否无法找到第三方

     var isGlass: Boolean = false//是否玻璃单列 / 国产

     var isDesignatedRepairShop: Boolean = false//是否指定专修厂 / 进口

     /**
      * Typed Any?, so whatever value is stored here must itself be serializable or serializing
      * this object fails.
      */
     var glassType: Any? = null//玻璃类型

     /**
      * 0 is the default and cannot be told apart from an id that was never set.
      */
     var glassTypeId: Int = 0//玻璃类型id

     var thirdPartyAmount: Int = 0//三者保额

     var scratchAmount: Int = 0//车身划痕保额

     var driverAmount: Int = 0//司机保额

     var passengerAmount: Int = 0//乘客保额

}
