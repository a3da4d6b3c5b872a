package com.ralnelor.a.chebaoyi;

/**
 * 在 module 使用 DataBinding 但无代码依赖需要该类在编译前使用
 */
public class DataBindingTriggerClass {
}
