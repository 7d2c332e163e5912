package com.garnevex.utils;

import java.io.IOException;
import java.util.Base64;

/**
 * Base64解码工具类（标准字母表）
 */
public class BASE64Decoder {

	/**
	 * 将Base64字符串解码为字节数组
	 * @param base64Str 要解码的Base64字符串
	 * @return 解码后的字节数组
	 * @throws CEFormatException base64Str 不是合法的Base64编码时抛出
	 */
	public byte[] decodeBuffer(String base64Str) throws IOException {
		try {
			// The basic decoder accepts only the standard alphabet, so line breaks or other
			// characters cause an error.
			return Base64.getDecoder().decode(base64Str);
		} catch (IllegalArgumentException e) {
			// Callers get CEFormatException with the same message instead of
			// IllegalArgumentException.
			throw new CEFormatException(e.getMessage());
		}
	}
}
