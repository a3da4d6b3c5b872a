package com.ralnelor.a.chebaoyi.ui;

/**
 * Customer-service entry of the title bar's service icon: the same outside chat service, not
 * available here.
 */
public class MessageSobotActivity extends SobotActivity {
}
