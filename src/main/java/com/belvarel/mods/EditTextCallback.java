/*
 * Single-method callback that receives entered text as a string.
 */
package com.belvarel.mods;

//提供输入回调服务
public interface EditTextCallback
{
	void onInput(String content);
}
