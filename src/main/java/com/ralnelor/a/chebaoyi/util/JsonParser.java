/*
 * Turns JSON text from the server into model objects through fastjson, and adds small helpers for
 * org.json trees and URL query strings. Each parserX method wraps one JSON.parseObject or
 * JSON.parseArray call in try/catch, so a parse failure does not reach the caller. Most of them
 * then return null, though parserBanner and parserAuto return a fresh empty object and
 * parserOpenAreaList an empty list, so callers must handle both cases. The helpers hold no shared
 * state: json2Map and json2List call each other to walk nested JSON, setJsonObj and getJsonObj
 * follow dotted key paths, and URLRequest relies on TruncateUrlPage to isolate the query part.
 */
package com.ralnelor.a.chebaoyi.util;

import com.alibaba.fastjson.JSON;
import com.ralnelor.a.chebaoyi.entity.PayShareEntity;
import com.ralnelor.a.chebaoyi.entity.ReInsureInfoEntity;
import com.ralnelor.a.chebaoyi.entity.UserDetailEntity;
import com.ralnelor.a.chebaoyi.jpush.PushMessage;
import com.ralnelor.a.chebaoyi.model.Address;
import com.ralnelor.a.chebaoyi.model.AnXinBank;
import com.ralnelor.a.chebaoyi.model.Appointment;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.AutoModel;
import com.ralnelor.a.chebaoyi.model.Banner;
import com.ralnelor.a.chebaoyi.model.CancelReason;
import com.ralnelor.a.chebaoyi.model.City;
import com.ralnelor.a.chebaoyi.model.County;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.model.DailyInsDetail;
import com.ralnelor.a.chebaoyi.model.DailyInsStop;
import com.ralnelor.a.chebaoyi.model.DailyOrder;
import com.ralnelor.a.chebaoyi.model.DifQuote;
import com.ralnelor.a.chebaoyi.model.Discounts;
import com.ralnelor.a.chebaoyi.model.Ethnic;
import com.ralnelor.a.chebaoyi.model.HistoryBean;
import com.ralnelor.a.chebaoyi.model.ImageTitleBean;
import com.ralnelor.a.chebaoyi.model.IndexInformation;
import com.ralnelor.a.chebaoyi.model.InsData;
import com.ralnelor.a.chebaoyi.model.InsuranceCompany;
import com.ralnelor.a.chebaoyi.model.InvoiceDetails;
import com.ralnelor.a.chebaoyi.model.ListOrder;
import com.ralnelor.a.chebaoyi.model.Marketings;
import com.ralnelor.a.chebaoyi.model.NineCoupon;
import com.ralnelor.a.chebaoyi.model.OpenArea;
import com.ralnelor.a.chebaoyi.model.OptionsBean;
import com.ralnelor.a.chebaoyi.model.OrderUploadImg;
import com.ralnelor.a.chebaoyi.model.PaymentChannel;
import com.ralnelor.a.chebaoyi.model.Policy;
import com.ralnelor.a.chebaoyi.model.Provincial;
import com.ralnelor.a.chebaoyi.model.QuoteResult;
import com.ralnelor.a.chebaoyi.model.ReInsureBean;
import com.ralnelor.a.chebaoyi.model.RebatSetting;
import com.ralnelor.a.chebaoyi.model.SeeRebateBean;
import com.ralnelor.a.chebaoyi.model.SettingRebateCompanyBean;
import com.ralnelor.a.chebaoyi.model.ShareInfoBean;
import com.ralnelor.a.chebaoyi.model.ShopTypeBean;
import com.ralnelor.a.chebaoyi.model.SummaryBean;
import com.ralnelor.a.chebaoyi.model.SupplementInfo;
import com.ralnelor.a.chebaoyi.model.SupplementInfoOptions;
import com.ralnelor.a.chebaoyi.model.TeamInfoBean;
import com.ralnelor.a.chebaoyi.model.TeamMember;
import com.ralnelor.a.chebaoyi.model.TopicInfoDetail;
import com.ralnelor.a.chebaoyi.model.TopicInformation;
import com.ralnelor.a.chebaoyi.model.UpdateInfo;
import com.ralnelor.a.chebaoyi.model.UserOrder;
import com.ralnelor.a.chebaoyi.model.WalletBankCard;
import com.ralnelor.a.chebaoyi.model.WalletBean;
import com.ralnelor.a.chebaoyi.model.WalletDetailBean;
import com.ralnelor.a.chebaoyi.model.WalletRecordBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：json解析工具类
 */

public class JsonParser {


    //Banner图解析
    public static Banner parserBanner(String json) {
        // Starts as null so the variable is assigned on both paths; if parsing throws, an empty
        // Banner is returned instead and the exception is dropped without logging.
        Banner banner = null;
        try {
            banner = com.alibaba.fastjson.JSON.parseObject(json, Banner.class);
        } catch (Exception ignored) {
            // Callers get a default-constructed Banner whose fields hold their initial values, so
            // they cannot tell a failed parse from an empty response by a null check.
            banner = new Banner();
        }
        return banner;
    }

    public static Auto parserAuto(String json) {
        // Same fallback as parserBanner: a failed parse yields a new empty Auto, but here the
        // stack trace is printed before returning.
        Auto auto = null;
        try {
            auto = JSON.parseObject(json, Auto.class);
        } catch (Exception e) {
            auto = new Auto();
            e.printStackTrace();
        }
        return auto;
    }

    public static List<Auto> parserAutolist(String json) {
        // A failure leaves the list null and the exception is discarded, so a caller iterating the
        // result must check for null first.
        List<Auto> autos = null;
        try {
            autos = JSON.parseArray(json, Auto.class);
        } catch (Exception ignored) {
        }
        return autos;
    }
    public static List<SeeRebateBean> parserSeeRebatelist(String json) {
        // Same null-on-failure pattern as parserAutolist, typed to SeeRebateBean elements.
        List<SeeRebateBean> autos = null;
        try {
            autos = JSON.parseArray(json, SeeRebateBean.class);
        } catch (Exception ignored) {
        }
        return autos;
    }

    public static List<SettingRebateCompanyBean> parserSettingRebatelist(String json) {
        // Same null-on-failure pattern, typed to SettingRebateCompanyBean elements.
        List<SettingRebateCompanyBean> autos = null;
        try {
            autos = JSON.parseArray(json, SettingRebateCompanyBean.class);
        } catch (Exception ignored) {
        }
        return autos;
    }

    /* 报价结果 */
    public static QuoteResult parserQuoteResult(String json) {
        // On failure the stack trace is printed and null is returned; no empty QuoteResult is
        // substituted.
        QuoteResult quoteResult = null;
        try {
            quoteResult = JSON.parseObject(json, QuoteResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quoteResult;
    }
    public static ReInsureInfoEntity parserReInsureInfoEntity(String json) {
        // Same as parserQuoteResult but for ReInsureInfoEntity; a failure yields null after
        // printing the trace.
        ReInsureInfoEntity quoteResult = null;
        try {
            quoteResult = JSON.parseObject(json, ReInsureInfoEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return quoteResult;
    }

    //地址列表解析
    public static List<Address> parserAddress(String json) {
        // Expects a JSON array of address objects; on failure the exception is ignored and null
        // comes back.
        List<Address> addressList = null;
        try {
            addressList = JSON.parseArray(json, Address.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }

    //预约列表解析
    public static List<Appointment> parserAppointment(String json) {
        List<Appointment> addressList = null;
        try {
            addressList = JSON.parseArray(json, Appointment.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }


    //优惠券列表解析
    public static List<Coupon> parserCoupons(String json) {
        // On failure the result stays null and nothing is logged.
        List<Coupon> addressList = null;
        try {
            addressList = JSON.parseArray(json, Coupon.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }

    public static Coupon parserCoupon(String json) {
        // Parses a single coupon object rather than an array; the variable name is reused from the
        // list parsers, but the value is one Coupon or null.
        Coupon addressList = null;
        try {
            addressList = JSON.parseObject(json, Coupon.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }

    //营销列表解析
    public static List<Marketings> parserMarketings(String json) {
        // Does the same parse as parserMarketingList below; both return null on failure without
        // logging.
        List<Marketings> addressList = null;
        try {
            addressList = JSON.parseArray(json, Marketings.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }


    public static TopicInformation parserTopicInformation(String json) {
        // Expects one JSON object; a failure is swallowed and null returned.
        TopicInformation topicInformation = null;
        try {
            topicInformation = JSON.parseObject(json, TopicInformation.class);
        } catch (Exception ignored) {
        }
        return topicInformation;
    }
    public static TopicInfoDetail parserTopicInfoDetail(String json) {
        // Same object-or-null pattern, typed to TopicInfoDetail.
        TopicInfoDetail topicInformation = null;
        try {
            topicInformation = JSON.parseObject(json, TopicInfoDetail.class);
        } catch (Exception ignored) {
        }
        return topicInformation;
    }

    /* 保险公司 */
    public static List<InsuranceCompany> parserInsuranceCompany(String json) {
        // Parses an array of companies; parserCompanyList further down runs the same parse but
        // also prints the stack trace.
        List<InsuranceCompany> insuranceCompanyList = null;
        try {
            insuranceCompanyList = JSON.parseArray(json, InsuranceCompany.class);
        } catch (Exception ignored) {
        }
        return insuranceCompanyList;
    }

    //获取开通车险的城市列表
    public static List<OpenArea> parserOpenAreaList(String json) {
        // Unlike most list parsers here, a failure falls back to an empty ArrayList after printing
        // the trace, so this method does not return null for a parse exception.
        List<OpenArea> openAreas = null;
        try {
            openAreas = JSON.parseArray(json, OpenArea.class);
        } catch (Exception e) {
            e.printStackTrace();
            openAreas = new ArrayList<>();
        }
        return openAreas;
    }

    //省份信息
    public static List<Provincial> parserProvincial(String json) {
        // The province, city and county parsers all share the null-on-failure pattern with the
        // exception discarded.
        List<Provincial> provincialList = null;
        try {
            provincialList = JSON.parseArray(json, Provincial.class);
        } catch (Exception ignored) {
        }
        return provincialList;
    }

    //城市信息
    public static List<City> parserCity(String json) {
        List<City> cityList = null;
        try {
            cityList = JSON.parseArray(json, City.class);
        } catch (Exception ignored) {

        }

        return cityList;
    }

    //地区信息
    public static List<County> parserCounty(String json) {
        List<County> countys = null;
        try {
            countys = JSON.parseArray(json, County.class);
        } catch (Exception ignored) {

        }
        return countys;
    }

    //获取支付渠道
    public static List<PaymentChannel> parserPaymentChannel(String json) {
        // Null is returned when the payment-channel array cannot be parsed.
        List<PaymentChannel> paymentChannelList = null;
        try {
            paymentChannelList = JSON.parseArray(json, PaymentChannel.class);
        } catch (Exception ignored) {
        }
        return paymentChannelList;
    }

    //获取营销的小标签
    public static List<Marketings> parserMarketingList(String json) {
        List<Marketings> marketingsList = null;
        try {
            marketingsList = JSON.parseArray(json, Marketings.class);
        } catch (Exception ignored) {
        }
        return marketingsList;
    }

    //补充信息的项目
    public static List<SupplementInfo> parserSupplementInfo(String json) {
        // Returns null on failure; json2Options below parses the option entries that belong to
        // these items.
        List<SupplementInfo> supplementInfoList = null;
        try {
            supplementInfoList = JSON.parseArray(json, SupplementInfo.class);
        } catch (Exception ignored) {

        }
        return supplementInfoList;

    }

    //用户订单列表解析
    public static List<UserOrder> parserUserOrders(String json) {
        // Prints the stack trace and returns null when the order array fails to parse.
        List<UserOrder> userOrders = null;
        try {
            userOrders = JSON.parseArray(json, UserOrder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userOrders;
    }

    //用户订单解析
    public static UserOrder parserUserOrder(String json) {
        // Same as parserUserOrders but for a single order object.
        UserOrder userOrder = null;
        try {
            userOrder = JSON.parseObject(json, UserOrder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userOrder;
    }

    public static OpenArea parserOpenArea(String json) {
        // Single-object counterpart of parserOpenAreaList, but without the empty fallback: a
        // failure returns null.
        OpenArea userOrder = null;
        try {
            userOrder = JSON.parseObject(json, OpenArea.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userOrder;
    }

    //取消订单理由list解析
    public static List<CancelReason> parserCancelReason(String json) {
        // Null on failure, with the stack trace printed.
        List<CancelReason> cancelReasonList = null;
        try {
            cancelReasonList = JSON.parseArray(json, CancelReason.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cancelReasonList;
    }

    /**
     * 保险列表
     */
    public static List<Policy> parserPolicylist(String json) {
        // Array form; parserPolicy below parses a single Policy object from the same kind of
        // element.
        List<Policy> addressList = null;
        try {
            addressList = JSON.parseArray(json, Policy.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }

    /**
     * 保险
     */
    public static Policy parserPolicy(String json) {
        // Returns one Policy or null; the exception is discarded.
        Policy addressList = null;
        try {
            addressList = JSON.parseObject(json, Policy.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }

    /**
     * 更新信息
     */
    public static UpdateInfo.DataBean parserUpdate(String json) {
        // Targets the nested UpdateInfo.DataBean type, so the text passed in must be the inner
        // data object, not a full UpdateInfo document.
        UpdateInfo.DataBean addressList = null;
        try {
            addressList = JSON.parseObject(json, UpdateInfo.DataBean.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }

    /**
     * 订单上传图片
     */
    public static OrderUploadImg.DataBean parserOrderUpload(String json) {
        // Also targets a nested DataBean, so the input must already be the inner object; null on
        // failure.
        OrderUploadImg.DataBean addressList = null;
        try {
            addressList = JSON.parseObject(json, OrderUploadImg.DataBean.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }

    public static DifQuote parserDifQuote(String json) {
        // Object-or-null parse for DifQuote, exception discarded.
        DifQuote addressList = null;
        try {
            addressList = JSON.parseObject(json, DifQuote.class);
        } catch (Exception ignored) {
        }
        return addressList;
    }


    /**
     * 保险
     */
    public static List<InsData> parserInsData(String json) {
        // Prints the trace and returns null when the array fails to parse.
        List<InsData> addressList = null;
        try {
            addressList = JSON.parseArray(json, InsData.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressList;
    }

    /**
     * Builds a flat JSON object by string concatenation, writing every non-null value quoted via
     * its toString. Example: {a=1, b=null} gives {"a":"1"} because null values are skipped. A null
     * or empty map returns the four-character text null, not an empty object. Entry order follows
     * HashMap iteration order, which is unspecified.
     */
    public static String MapToJson(HashMap<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return "null";
        }
        String json = "{";
        String spit = ",";

        Set<String> keys = map.keySet();
        for (Object key : keys) {
            // Entries with a null value are skipped entirely, so a map whose values are all null
            // ends with json still "{" and comes out as "{}".
            if (map.get(key) == null) {

            } else if (map.get(key).equals("null")) {
                json += "\"" + key + "\"" + ":" + "\"" + map
                        .get(key) + "\"" + spit;
            } else {
                json += "\"" + key + "\"" + ":" + "\"" + map
                        .get(key) + "\"" + spit;
            }
        }
        // Every written entry appends a comma, so the last comma is the trailing separator;
        // cutting there turns {"a":"1", into {"a":"1". When no entry was written, lastIndexOf
        // gives -1 and nothing is cut.
        int end = json.lastIndexOf(spit);
        if (end >= 0) {
            json = json.substring(0, end);
        }
        json += "}";

        return json;
    }

    /**
     * Recursively copies an org.json object into a HashMap: nested objects become maps, arrays
     * become lists through json2List, and any other value is stored as the text that jo.getString
     * returns. If a JSONException occurs partway, the trace is printed and the map built so far is
     * returned.
     */
    public static final HashMap<String, Object> json2Map(
            JSONObject jo) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = jo.keys();
        try {
            while (keys.hasNext()) {
                String key = keys.next();

                // The raw value is fetched first only to test its type; scalars are then re-read
                // through getString so they are stored as strings.
                Object o = jo.get(key);
                if (o instanceof JSONObject) {
                    map.put(key, json2Map((JSONObject) o));
                } else if (o instanceof JSONArray) {
                    map.put(key, json2List((JSONArray) o));
                } else {

                    map.put(key, jo.getString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Counterpart of json2Map for arrays, returning a raw List. Scalar elements are added as the
     * objects jo.get returns, not converted to strings as json2Map does for object fields. On a
     * JSONException the elements collected so far are returned.
     */
    public static final List json2List(JSONArray jo) {
        List l = new ArrayList();
        try {
            for (int i = 0; i < jo.length(); i++) {
                Object o = jo.get(i);
                if (o instanceof JSONObject) {
                    l.add(json2Map((JSONObject) o));
                } else if (o instanceof JSONArray) {
                    l.add(json2List((JSONArray) o));
                } else {
                    l.add(o);
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return l;
    }


    //按天保险详情
    public static DailyInsDetail parserDailyInsDetail(String json) {
        DailyInsDetail details = null;
        try {
            details = JSON.parseObject(json, DailyInsDetail.class);
        } catch (Exception ignored) {

        }
        return details;
    }

    //按天保险订单列表
    public static List<DailyOrder> parserDailyOrder(String json) {
        List<DailyOrder> userOrders = null;
        try {
            userOrders = JSON.parseArray(json, DailyOrder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return userOrders;
    }

    //选项列表
    public static List<OptionsBean> parserOptions(String json) {
        List<OptionsBean> optionsBeans = null;
        try {
            optionsBeans = JSON.parseArray(json, OptionsBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return optionsBeans;
    }

    //按天保险停驶信息
    public static DailyInsStop parserDailyStopIns(String json) {
        DailyInsStop dailyInsStop = null;
        try {
            dailyInsStop = JSON.parseObject(json, DailyInsStop.class);
        } catch (Exception ignored) {

        }
        return dailyInsStop;
    }

    //银行列表
    public static List<AnXinBank> parserAnXinBank(String json) {
        List<AnXinBank> anXinBanks = null;
        try {
            anXinBanks = JSON.parseArray(json, AnXinBank.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return anXinBanks;
    }

    /**
     * 解析补充信息的选项
     */
    public static List<SupplementInfoOptions> json2Options(String json) {
        List<SupplementInfoOptions> options = null;
        try {
            options = JSON.parseArray(json, SupplementInfoOptions.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return options;
    }

    //获取钱包银行卡的json串
    public static List<WalletBankCard> parserAnXinBankCard(String json) {
        List<WalletBankCard> bankCards = null;
        try {
            bankCards = JSON.parseArray(json, WalletBankCard.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bankCards;
    }

    /**
     * Writes newValue at a dotted path, consuming one segment per recursive call. Example: key
     * "a.b.c" with value 5 on {} creates {"a":{"b":{"c":5}}}. Missing or JSON-null intermediate
     * entries are replaced with new objects. If an intermediate holds a non-object value,
     * getJSONObject throws, the trace is printed and nothing is written. The key must not be null.
     */
    public static void setJsonObj(String key, Object newValue, JSONObject jsonObj) {

        try {
            if (key.indexOf(".") < 0) {

                jsonObj.put(key, newValue);

            } else {

                String currentKey = key.substring(0, key.indexOf("."));

                String objKey = key.substring(key.indexOf(".") + 1);

                // isNull is true both for an absent key and for an explicit JSON null, so both
                // cases get a fresh nested object.
                if (jsonObj.isNull(currentKey)) {

                    JSONObject newObj = new JSONObject();

                    jsonObj.put(currentKey, newObj);

                    setJsonObj(objKey, newValue, newObj);

                } else {

                    setJsonObj(objKey, newValue, jsonObj.getJSONObject(currentKey));

                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads a value at a dotted path, descending one segment per loop pass. For "a.b.c" the first
     * pass moves into a and tries the key "b.c", then the second pass moves into b and reads c;
     * only the lookup of the last pass decides the result. A key without a dot never enters the
     * loop, so the result is null.
     */
    public static Object getJsonObj(String key, JSONObject jsonObj) {

        Object out = null;

        while (key.indexOf(".") != -1) {

            String currentKey = key.substring(0, key.indexOf("."));

            key = key.substring(key.indexOf(".") + 1);

            try {

                // A missing or non-object segment throws here; the catch then returns null and
                // stops the descent.
                jsonObj = jsonObj.getJSONObject(currentKey);

                // An absent key or a JSON null yields null rather than an exception, so null
                // stands for both "not found" and "null value".
                if (jsonObj.isNull(key)) {

                    out = null;

                } else {

                    out = jsonObj.get(key);

                }

            } catch (JSONException e) {

                e.printStackTrace();

                out = null;

                break;

            }

        }


        return out;

    }

    /******************URL***************************************/
    private static int getCount(String str1, String str2) {
        int index = 0;
        int count = 0;
        if (str1.length() <= 0) return count;
        String text = str1.toUpperCase();
        String k1 = str2.toUpperCase();
        String k = k1.charAt(0) + "";
        while (index < str1.length()) {
            if (k.equals(text.charAt(index) + "")) count++;
            index++;
        }
        return count;
    }


    public static Map<String, String> URLRequest(String strURL) {

        // 每个键值为一组

        Map<String, String> mapRequest = new HashMap<String, String>();

        // 取出问号后的参数部分
        String strPage = TruncateUrlPage(strURL);

        // TruncateUrlPage returns null when there is no usable query, which ends up as an empty
        // map rather than an error.
        if (strPage == null) return mapRequest;

        // String.split drops trailing empty strings, so "a=1&" yields one segment; empty segments
        // in the middle such as "a=1&&b=2" are skipped below.
        String[] arrSplit = strPage.split("[&]");
        for (String strSplit : arrSplit) {

            // Everything after the first equals sign becomes the value, so a=x=y stores x=y.
            // Percent-encoded text is not decoded.
            String[] arrSplitEqual = strSplit.split("[=]", 2);

            if (arrSplitEqual.length > 1) {

                mapRequest.put(arrSplitEqual[0].toLowerCase(), arrSplitEqual[1]);

            } else {

                // A bare name such as "flag" is stored with an empty value, while an empty segment
                // adds nothing; a segment "=v" still has two parts and is stored under the empty
                // name.
                if (!arrSplitEqual[0].isEmpty()) mapRequest.put(arrSplitEqual[0].toLowerCase(), "");

            }

        }

        return mapRequest;

    }

    /**
     * Returns the text after the first question mark, or null when there is none. The whole URL is
     * trimmed first; URLRequest lower-cases parameter names but keeps values as given.
     * Anything after a second question mark is dropped.
     */
    private static String TruncateUrlPage(String strURL) {

        String strAllParam = null;

        String[] arrSplit = null;

        // Trimming first means surrounding whitespace cannot end up in the last parameter value;
        // strURL must not be null or trim throws.
        strURL = strURL.trim();

        // String.split removes trailing empty strings, so "page?" yields only ["page"] and the
        // method returns null, not an empty string.
        arrSplit = strURL.split("[?]");

        // URLs of length 0 or 1, including a lone "?", return null.
        if (strURL.length() > 1) {

            // A URL starting with "?", such as "?x=1", splits into ["", "x=1"] and still returns
            // "x=1".
            if (arrSplit.length > 1) {

                if (arrSplit[1] != null) strAllParam = arrSplit[1];

            }

        }

        return strAllParam;

    }


    public static WalletBean parserWallet(String json) {
        // Object-or-null parse for the wallet summary; the exception is discarded.
        WalletBean walletBean = null;
        try {
            walletBean = JSON.parseObject(json, WalletBean.class);
        } catch (Exception ignored) {

        }
        return walletBean;
    }

    public static Discounts parserDiscounts(String json) {
        // Same null-on-failure pattern for Discounts, despite the reused variable name.
        Discounts walletBean = null;
        try {
            walletBean = JSON.parseObject(json, Discounts.class);
        } catch (Exception ignored) {

        }
        return walletBean;
    }

    public static List<WalletRecordBean> parserWalletRecord(String json) {
        // Prints the trace and returns null when the record array fails to parse.
        List<WalletRecordBean> walletRecordBeans = null;
        try {
            walletRecordBeans = JSON.parseArray(json, WalletRecordBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return walletRecordBeans;
    }

    public static IndexInformation parserInformation(String json) {
        // The caught exception is ignored, so a failure returns null without any log.
        IndexInformation indexInformation = null;
        try {
            indexInformation = JSON.parseObject(json, IndexInformation.class);
        } catch (Exception bean) {
        }
        return indexInformation;
    }

    public static TeamInfoBean.DetailsBean parserDetail(String json) {
        // Targets the nested TeamInfoBean.DetailsBean, so the input must be the details object
        // itself; parserTeamInfo below parses the enclosing TeamInfoBean.
        TeamInfoBean.DetailsBean detail = null;
        try {
            detail = JSON.parseObject(json, TeamInfoBean.DetailsBean.class);
        } catch (Exception bean) {
        }
        return detail;
    }

    //优惠券
    public static List<NineCoupon> parserNineCoupons(String json) {
        // Array parse of NineCoupon entries, null with a printed trace on failure.
        List<NineCoupon> discounts = null;
        try {
            discounts = JSON.parseArray(json, NineCoupon.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return discounts;
    }

    public static InsuranceCompany parserCompany(String json) {
        // Single-object counterpart of parserCompanyList; failures are silent and return null.
        InsuranceCompany bean = null;
        try {
            bean = JSON.parseObject(json, InsuranceCompany.class);
        } catch (Exception ignored) {
        }
        return bean;
    }

    public static List<InsuranceCompany> parserCompanyList(String json) {
        // Same parse as parserInsuranceCompany, differing only in printing the stack trace on
        // failure.
        List<InsuranceCompany> bean = null;
        try {
            bean = JSON.parseArray(json, InsuranceCompany.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


///////////////////////////////////我的车险//////////////////////////////////////////////////

    public static List<ReInsureBean> parserReInsure(String json) {
        // Array of ReInsureBean; the single ReInsureInfoEntity counterpart is
        // parserReInsureInfoEntity above.
        List<ReInsureBean> reInsureBeans = null;
        try {
            reInsureBeans = JSON.parseArray(json, ReInsureBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reInsureBeans;
    }

    public static List<ShopTypeBean> parserShopType(String json) {
        // Null with a printed trace on failure; the variable name is reused from parserReInsure
        // but holds ShopTypeBean entries.
        List<ShopTypeBean> reInsureBeans = null;
        try {
            reInsureBeans = JSON.parseArray(json, ShopTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reInsureBeans;
    }

    public static SummaryBean parserSummary(String json) {
        // Object-or-null parse; the exception is discarded.
        SummaryBean summaryBean = null;
        try {
            summaryBean = JSON.parseObject(json, SummaryBean.class);
        } catch (Exception ignored) {
        }
        return summaryBean;
    }

    public static List<HistoryBean> parserHistoryBeans(String json) {
        // Prints the trace and returns null on failure.
        List<HistoryBean> historyBeanList = null;
        try {
            historyBeanList = JSON.parseArray(json, HistoryBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return historyBeanList;
    }

    public static TeamInfoBean parserTeamInfo(String json) {
        // Parses the full team object; its nested details can be parsed alone with parserDetail.
        TeamInfoBean infoBean = null;
        try {
            infoBean = JSON.parseObject(json, TeamInfoBean.class);
        } catch (Exception ignored) {
        }
        return infoBean;
    }

    public static List<RebatSetting> parserRebatSettinglist(String json) {
        // Array of rebate settings; null with a printed trace when parsing fails.
        List<RebatSetting> rebatSetting = null;
        try {
            rebatSetting = JSON.parseArray(json, RebatSetting.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rebatSetting;
    }

    public static List<ListOrder> parserListOrders(String json) {
        // List form; parserListOrder below parses a single ListOrder.
        List<ListOrder> listOrders = null;
        try {
            listOrders = JSON.parseArray(json, ListOrder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listOrders;
    }

    public static ListOrder parserListOrder(String json) {
        // Returns one ListOrder or null, printing the trace on failure.
        ListOrder listOrder = null;
        try {
            listOrder = JSON.parseObject(json, ListOrder.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return listOrder;
    }

    public static ShareInfoBean parserShareInfo(String json) {
        // The catch block is empty, so a failure returns null without logging, unlike its
        // neighbours.
        ShareInfoBean listOrder = null;
        try {
            listOrder = JSON.parseObject(json, ShareInfoBean.class);
        } catch (Exception e) {

        }
        return listOrder;
    }

    public static WalletDetailBean parserWalletDetailBean(String json) {
        // Also silent on failure, returning null.
        WalletDetailBean detailBean = null;
        try {
            detailBean = JSON.parseObject(json, WalletDetailBean.class);
        } catch (Exception e) {

        }
        return detailBean;
    }

    public static List<ImageTitleBean> parserImageTitleBean(String json) {
        // Prints the trace and returns null when the array fails to parse.
        List<ImageTitleBean> imageTitleBeanList = null;
        try {
            imageTitleBeanList = JSON.parseArray(json, ImageTitleBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imageTitleBeanList;
    }


    public static AutoModel parserAutoModel(String json) {
        // Object-or-null parse for AutoModel; the exception is discarded.
        AutoModel autoModel = null;
        try {
            autoModel = JSON.parseObject(json, AutoModel.class);
        } catch (Exception ignored) {

        }
        return autoModel;
    }

    //获取民族实体
    public static List<Ethnic> parserEthnicList(String json) {
        // Null with a printed trace on failure.
        List<Ethnic> ethnicList = null;
        try {
            ethnicList = JSON.parseArray(json, Ethnic.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ethnicList;
    }

    public static List<PushMessage> parserMessageList(String json) {
        // Parses a stored array of push messages into PushMessage objects; null on failure.
        List<PushMessage> pushMessages = null;
        try {
            pushMessages = JSON.parseArray(json, PushMessage.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pushMessages;
    }

    public static List<TeamMember> parserTeamMember(String json) {
        // Null with a printed trace when the member array cannot be parsed.
        List<TeamMember> teamMembers = null;
        try {
            teamMembers = JSON.parseArray(json, TeamMember.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return teamMembers;
    }

    public static InvoiceDetails parserInvoice(String json) {
        // One InvoiceDetails object or null, printing the trace on failure.
        InvoiceDetails invoiceDetails = null;
        try {
            invoiceDetails = JSON.parseObject(json, InvoiceDetails.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return invoiceDetails;
    }

    public static PayShareEntity parserPayShareEntity(String json) {
        // Same object-or-null pattern for PayShareEntity.
        PayShareEntity infoBean = null;
        try {
            infoBean = JSON.parseObject(json, PayShareEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoBean;
    }

    public static UserDetailEntity parserUserDetailEntity(String json) {
        // Same object-or-null pattern for UserDetailEntity; like every object parser here except
        // parserBanner and parserAuto, a failure yields null.
        UserDetailEntity infoBean = null;
        try {
            infoBean = JSON.parseObject(json, UserDetailEntity.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return infoBean;
    }
}
