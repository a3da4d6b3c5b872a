/*
 * Shows a fixed frequently-asked-questions screen. onCreate inflates the layout, sets up the
 * shared title bar's text and back button, then fills one TextView with a built-in block of HTML
 * rendered as styled text. The resume and pause callbacks report the screen's visible periods to
 * the Umeng analytics agent.
 */
package com.ralnelor.a.chebaoyi.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnelor.a.chebaoyi.R;
import com.umeng.analytics.MobclickAgent;

public class QuestionActivity extends Activity {
    /**
     * Assigned in findview and read in setmessage, so it stays null until findview has run.
     */
    private TextView messageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated first because both helpers look up views in it. findview
        // must also run before setmessage, which writes to messageView.
        setContentView(R.layout.activity_question);
        findview();
        setmessage();
    }

    // 查找View
    private void findview() {

        View title = findViewById(R.id.include_question_title);
        // The title bar is an included layout, so its children are looked up inside that view
        // rather than across the whole window.
        TextView titletext = (TextView) title.findViewById(R.id.tv_titlecommon);
        titletext.setText("常见问题");

        ImageView backbtn = (ImageView) title.findViewById(R.id.img_titlecommon_back);
        backbtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Closing the activity returns the user to whatever screen started it.
                QuestionActivity.this.finish();
            }
        });
        messageView = (TextView) findViewById(R.id.tv_question_text);

    }

    private void setmessage() {
        // Asks for a font family by name, and the text view uses whatever Typeface this call
        // returns for that name.
        Typeface typeface  = Typeface.create("幼圆", Typeface.NORMAL);
        messageView.setTypeface(typeface);
        // Html.fromHtml turns the markup into styled spans: headings for the questions, bold
        // answer labels and grey answer text. All content is a constant string, so nothing is
        // loaded at runtime.
        messageView.setText(Html.fromHtml("	" +
                "<h3><font color=#000000>Q：安途是谁？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>安途是一家专注做汽车保险的互联网公司，在与各大传统保险公司合作的基础上给车主提供最好最便宜的车险服务。</font></big></p>" +
                "	<h3><font color=#000000>Q：为什么安途的报价便宜很多？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>安途是不赚钱的车险公司，会把传统渠道中的需支付给代理人的交易服务费用现金折扣的方式返还给车主，让车主享受更多实惠。比如4S店需缴纳1万元保费，这其中有15%是交易服务费，在安途买车险只需8500元，是不是很划算？</font></big></p>" +
                "	<h3><font color=#000000>Q：如何购买？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>目前我们开通了3种购买渠道：<br>1、微信公众号里搜“安途”并关注，就可以通过下方菜单购买车险了。<br/>2、电脑上网浏览器里输入：www.insurance-app.example，也可在线购买。<br/>3、iPhone用户可前往APP Store 搜索“安途保险”APP进行安装使用；Android用户可前往各大应用商店搜索“安途保险”APP进行安装使用。也可在官网www.insurance-app.example获得下载地址。<br/>以上3种方式账号互通，哪个最省事就用哪个。</font></big></p>" +
                "	<h3><font color=#000000>Q：在安途买车险后出了事故怎么办？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>凡是在安途购买车险的车主，出了交通事故后可第一时间拨打专属客服电话：4000-123-456， 会有专人陪同协助您，实现一对一的服务，有任何问题，安途客服专员也会全程电话指导。另外我们还有全国无限次免费救援服务。</font></big></p>" +
                "	<h3><font color=#000000>Q：安途与哪些保险公司有合作关系？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>目前安途已与人保、平安、太平洋、阳光建立了战略合作，也就是说车主可以任选这4家保险公司中的一家，价格更低的同时服务质量会更好。</font></big></p>" +
                "	<h3><font color=#000000>Q：我在安途买了车险，还能到我自己的4S店修车吗？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>我们的保单均是保险公司官方出单。只要您的4S店跟保险公司有合作关系，就可以享受一站式直接理赔等相关服务。与您在传统渠道购买的保险，理赔机构方面没有任何区别。</font></big></p>" +
                "	<h3><font color=#000000>Q：如何付款？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>我们提供在线支付和上门结款两种方式，在线支付是通过微信支付，上门结款是由专人到您指定地点用POS机刷卡收取费用，您可以根据自己的情况来选择。</font></big></p>" +
                "	<h3><font color=#000000>Q：什么时候才能拿到保单？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>在保险公司确认您缴费成功后24小时之内，安途会将打印出的纸质保单由专人送达您处。</font></big></p>" +
                "	<h3><font color=#000000>Q：如何验证保单的真伪？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>每张保单都有自己唯一的保单号，您可以拨打各大保险公司官方客户服务热线或官方网站输入保单号核实真伪。</font></big></p>" +
                "	<h3><font color=#000000>Q：近期还有促销活动吗？</h3></font>" +
                "<p><big><b><font color=#000000>A ：</font></b><font color=#333333>安途会持续进行大规模的促销活动，经常发放大额车险代金券，还有购物卡赠送等，请密切关注安途的微信公众号哦！（微信公众号中搜索“安途”并关注即可）\n</font></big></p>"));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tells the Umeng agent the screen has become visible. It pairs with the call in onPause
        // so each visible period is recorded.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the period opened in onResume. Dropping either call would leave the agent with an
        // unmatched start or end.
        MobclickAgent.onPause(this);
    }

}
