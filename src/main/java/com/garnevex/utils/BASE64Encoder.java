package com.garnevex.utils;

import java.util.Base64;

/**
 * Base64编码工具类（标准字母表，带=填充，不换行）
 */
public class BASE64Encoder {

	/**
	 * 将字节数组编码为Base64字符串
	 * @param data 要编码的字节数组
	 * @return Base64编码后的字符串
	 */
	public String encode(byte[] data) {
		// Empty input gives an empty string.
		return Base64.getEncoder().encodeToString(data);
	}
}
