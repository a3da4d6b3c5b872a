package com.ralnelor.a.chebaoyi.jpush;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送的服务
 */
public class JPushService extends JCommonService {
}
