/*
 * Holds app-wide static state and small helpers. The base URLs come from ServerUrl.of, and URLs
 * derived from them rely on declaration order, because static fields initialize top to bottom. The
 * mutable fields hold the current session's user, vehicle and quote data, and init() resets most
 * of them. The helpers parse and format money with BigDecimal and "%.2f", grey out parenthesized
 * text in spans, read a plate label from a quote JSON, and map agent status ids to drawables.
 */
package com.ralnelor.a.chebaoyi.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.ralnelor.a.chebaoyi.CheCheApplication;
import com.ralnelor.a.chebaoyi.R;
import com.ralnelor.a.chebaoyi.model.Auto;
import com.ralnelor.a.chebaoyi.model.Coupon;
import com.ralnelor.a.chebaoyi.model.InsData;
import com.ralnelor.a.chebaoyi.model.OpenArea;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Constants {
    public final static String RootApiUrl = ServerUrl.of("https://m.backend.example/cby/api/");
    public final static String RootWebUrl = ServerUrl.of("https://m.backend.example/api/");
    public final static String WebSocketUri = "backend.example";

    public static String ServicePhoneNum = "4000000000";
    /**
     * Valid only because RootApiUrl is declared, and so initialized, above this line.
     */
    public static String zzbLoginUrl = RootApiUrl + "external/np/register/where_to_go";
    public static String zzbpsdUrl = ServerUrl.of("https://m.backend.example/cby/#/resetPassword");
    
    public static String Agent = "";
    public static Auto userAuto;
    public static String UserId = "";
    public static String UserPhone = "";
    public static String MarketingUserPhone = "";
    public static String ShareActivity = "";
    public static Coupon gift;
    public static OpenArea insuranceOpenArea;
    public static OpenArea openArea;
    public static Auto cacheAuto;
    public static boolean isFromBuy;
    public final static String urlProduct = RootWebUrl + "a/index.html#about";
    public static JSONObject quoteObj = new JSONObject();
    public static JSONArray quoteAry = new JSONArray();
    public static String BeforeQuoteCompanyId = null;
    public static HashMap<String, Object> insMap = new HashMap<>();
    public static List<InsData> mInsData = new ArrayList<>();
    /**
     * Loaded from the app's assets during class initialization, so the first use of any Constants
     * member triggers this asset read.
     */
    public static Typeface iconfont = Typeface.createFromAsset(CheCheApplication.getInstance().getAssets(), "iconfont/iconfont.ttf");

    /**
     * Resets the session fields; openArea, cacheAuto, isFromBuy and ServicePhoneNum keep their
     * values. The collections are replaced by new objects, not cleared, so references held
     * elsewhere still see the old contents.
     */
    public static void init(){
        userAuto = null;
        insuranceOpenArea = null;
        gift = null;
        Agent = "";
        UserPhone = "";
        MarketingUserPhone = "";
        UserId = "";
        ShareActivity = "";
        quoteObj = new JSONObject();
        quoteAry = new JSONArray();
        BeforeQuoteCompanyId = null;
        insMap = new HashMap<>();
        mInsData = new ArrayList<>();
        QuoteUtils.isSocketConnected = false;
    }
    
    /**
     * Returns 0.0 for null or unparsable input; for example, "12.5" gives 12.5 and "abc" gives 0.0
     * after printing the stack trace.
     */
    public static Double strToDouble(String str){
        Double result=0.0;
        if (str==null){
            return result;
        }
        try {
            result=Double.parseDouble(str);
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    public static ArrayList<String> initOptionIndustry(){
        ArrayList<String> flavors = new ArrayList<>();
        flavors.add("汽车销售");
        flavors.add("维修&保养");
        flavors.add("洗车&加油");
        flavors.add("保险从业者");
        flavors.add("其他");
        return flavors;
    }

    /**
     * For example, "3.456" gives "3.46" and null gives "0.00"; the decimal mark follows the
     * default locale.
     */
    public static String doubleFormat2f(String num){
        return String.format("%.2f", Constants.strToDouble(num));
    }

    /**
     * 进行加法运算
     * @param d1
     * @param d2
     * @return
     */
    public static String doubleAdd(double d1,double d2){
        // Double.toString builds each BigDecimal from the shortest decimal form, so 0.1 + 0.2 sums
        // to exactly 0.3 and prints "0.30".
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        double re1 =  b1.add(b2).doubleValue();
        return String.format("%.2f", re1);
    }

    /** 优惠后价格：保费减优惠金额，不低于0 */
    public static String doFinalPrice(String totalPremium, Double giftAmount) {
        // For example, "100" minus 30.0 gives "70.00", and a gift of 150 is clamped by max to
        // "0.00"; a null gift counts as 0.
        BigDecimal price = new BigDecimal(Double.toString(strToDouble(totalPremium)));
        price = price.subtract(new BigDecimal(Double.toString(giftAmount == null ? 0 : giftAmount))).max(BigDecimal.ZERO);
        return String.format("%.2f", price.doubleValue());
    }

    public static SpannableString showInsPackageInfo(String content){
        SpannableString s = new SpannableString(content);
        // Opening and closing full-width parentheses are paired by order: the i-th '（' with the
        // i-th '）'. Each '（' needs a matching '）' after it.
        int[] startPos1 = getCharPositions(content, '（');
        int[] endPos1 = getCharPositions(content, '）');
        for(int i=0;i<startPos1.length;i++){
            // Zero entries are unused array slots, so a '（' at index 0 is never styled. In
            // "套餐（含A）", the span runs from index 3 to 5, exclusive, and greys "含A".
            if(startPos1[i]!=0)
            s.setSpan(new ForegroundColorSpan(Color.parseColor("#999a9f")),startPos1[i]+1,endPos1[i],Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return  s;
    }

    /**
     * Returns an array as long as str: the first slots hold the key's positions in ascending
     * order, and the rest stay 0. The count itself is not returned.
     */
    private static int[] getCharPositions(String str, char key) {
        int length = str.length();
        int[] result = new int[length];
        int count = 0;
        for (int i = 0; i < length; i++) {
            if (str.charAt(i) == key) {
                result[count] = i;
                count++;
            }
        }
        return result;
    }
    /**
     * Uses licensePlateNo when it is present, non-empty and not "新车". Otherwise it gives "新车", or
     * "新车--" plus engineNo when engineNo is set. A missing "auto" or a JSON error gives "". For
     * example, a plate of "新车" with engineNo "E1" gives "新车--E1".
     */
    public static  String getPlateNoFromQuoteObj(JSONObject quoteObj){
        String plateNo="";
        if(null!=quoteObj){
            try {
                if (!quoteObj.isNull("auto")) {
                    JSONObject autoQuote = quoteObj.getJSONObject("auto");
                      if(!autoQuote.isNull("licensePlateNo")&&!TextUtils.isEmpty(autoQuote.getString("licensePlateNo"))
                              &&!quoteObj.getJSONObject("auto").getString("licensePlateNo").equals("新车")){
                          plateNo=quoteObj.getJSONObject("auto").getString("licensePlateNo");
                      }else {
                          plateNo="新车";
                        // A separate try, so a failed engineNo lookup still returns "新车".
                        try {
                          if(!autoQuote.isNull("engineNo")&&!TextUtils.isEmpty(autoQuote.getString("engineNo"))){
                            plateNo="新车--"+quoteObj.getJSONObject("auto").getString("engineNo");
                          }
                        } catch (Exception e) {
                          e.printStackTrace();
                        }
                      }

                }
            } catch (Exception e) {
                plateNo="";
                e.printStackTrace();
            }
        }
        return plateNo;
    }

    /**
     * Changes quoteObj in place: only the placeholder "新车" is replaced with ""; any other plate is
     * left as it is.
     */
    public static void clearAutoLicense(JSONObject quoteObj){
        try {
            if(null!=quoteObj&&!quoteObj.isNull("auto")&&!quoteObj.getJSONObject("auto").isNull("licensePlateNo")){
                if(quoteObj.getJSONObject("auto").getString("licensePlateNo").equals("新车")){
                    quoteObj.getJSONObject("auto").putOpt("licensePlateNo","");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Ids 1 to 6 map to status icons; any other id returns 0, meaning no drawable.
     */
    public  static int getAgentStatusResourceById(int Id){
        int reid=0;
        switch (Id){
             case 1:
                 reid= R.drawable.icon_uncertified;
                 break;
            case 2:
                reid= R.drawable.icon_certified_wait;
                break;
            case 3:
                reid= R.drawable.icon_certifing;
                break;
            case 4:
                reid= R.drawable.icon_certified_success;
                break;
            case 5:
                reid= R.drawable.icon_certified_fail;
                break;
            case 6:
                reid= R.drawable.icon_certified_outdate;
                break;
        }
        return reid;
    }
}
