/*
 * Single-method contract letting an object report whether it consumed a back press.
 */
package com.cydatra.freelyhealth.utils;

/**
 * 判断是否消费了返回事件，已处理返回：true   未处理返回：false
 */
public interface HandleBackInterface {
     boolean onBackPressed();
}
