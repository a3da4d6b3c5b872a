package com.ralnelor.a.chebaoyi.model

import java.io.Serializable

/**
 * des :团队信息
 */
class TeamInfoBean : Serializable {


    /**
     * "inviteCode": "",
     * "totalOrder": {
     * "order": {
     * "dayOrder": 0,
     * "monthOrder": 0,
     * "weekOrder": 0,
     * "yearOrder": 0
     * },
     * "premium": {
     * "dayPremium": 0,
     * "monthPremium": 0,
     * "weekPremium": 0,
     * "yearPremium": 0
     * }
     * },
     * "totalIncome": "",
     * "details": {},
     * "income": {
     * "total": 0,
     * "next": 0,
     * "self": 0
     * }
     */

    var inviteCode: String? = null
    var totalOrder: TotalOrderBean? = null
    var totalIncome: String? = null
    var details: DetailsBean? = null
    var income: Income? = null
    var team: TeamBean? = null

    /**
     * 团队: its sizes and, in details, the chain of its levels.
     */
    class TeamBean : Serializable {
        var teamCount: String? = null
        var finishOrderCount: String? = null
        var details: TeamInfoBean.DetailsBean? = null

        /**
         * One level of the team, as the level list shows and opens it.
         */
        interface DetailsBean : Serializable {
            var level: TeamInfoBean.DetailsBean.LevelBean?
            var data: TeamInfoBean.DetailsBean.DataBean?
        }
    }

    /**
     * Income fields are strings too; the sample shows numeric 0, so parse before summing total,
     * next and self.
     */
    class Income : Serializable {
        var total: String? = null
        var next: String? = null
        var self: String? = null
    }

    class TotalOrderBean : Serializable {
        /**
         * "order": {
         * "dayOrder": 0,
         * "monthOrder": 0,
         * "weekOrder": 0,
         * "yearOrder": 0
         * },
         * "premium": {
         * "dayPremium": 0,
         * "monthPremium": 0,
         * "weekPremium": 0,
         * "yearPremium": 0
         * }
         */

        var order: OrderBean? = null   //订单
        var premium: PremiumBean? = null //保费

        class OrderBean : Serializable {
            /**
             * "dayOrder": 0,
             * "monthOrder": 0,
             * "weekOrder": 0,
             * "yearOrder": 0
             */

            var dayOrder: String? = null
            var monthOrder: String? = null
            var weekOrder: String? = null
            var yearOrder: String? = null
        }

        class PremiumBean : Serializable {
            /**
             * "dayPremium": 0,
             * "monthPremium": 0,
             * "weekPremium": 0,
             * "yearPremium": 0
             */

            var dayPremium: String? = null
            var monthPremium: String? = null
            var weekPremium: String? = null
            var yearPremium: String? = null
        }
    }

    /**
     * The details sample is an empty object, so every field here may be null.
     */
    class DetailsBean : TeamBean.DetailsBean {
        /**
         * "level": {
         * "id": "1503286666245",
         * "description": "一级团队",
         * "isLeaf": false
         * },
         * "data": {
         * "teamCount": 0,
         * "orderCount": 0,
         * "premium": 0
         * },
         * "child": {}
         */

        override var level: LevelBean? = null
        override var data: DataBean? = null
        /**
         * Details nest recursively through child, so a team tree of any depth is held as a chain;
         * the sample's empty child object yields an instance whose fields are all null.
         */
        var child: DetailsBean? = null

        class LevelBean : Serializable {
            /**
             * "id": "1503286666245",
             * "description": "一级团队",
             * "isLeaf": false
             */

            var id: String? = null
            var description: String? = null
            /**
             * isLeaf defaults to false when the field is absent.
             */
            var isLeaf: Boolean = false

            override fun toString(): String {
                return "LevelBean(id=$id, description=$description, isLeaf=$isLeaf)"
            }
        }

        class DataBean : Serializable {
            /**
             * "teamCount": 0,
             * "orderCount": 0,
             * "premium": 0
             */

            var teamCount: String? = null
            var orderCount: String? = null
            var premium: String? = null

            override fun toString(): String {
                return "DataBean(teamCount=$teamCount, orderCount=$orderCount, premium=$premium)"
            }
        }

        /**
         * toString recurses through child, so output length grows with the depth of the chain.
         */
        override fun toString(): String {
            return "DetailsBean(level=$level, data=$data, child=$child)"
        }

    }

}
