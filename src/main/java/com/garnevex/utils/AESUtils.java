/*
 * Encrypts strings with AES in CBC mode with PKCS5 padding, returns the result as Base64 text, and
 * decrypts such text back. getInstance(String) turns a key string into UTF-8 bytes wrapped as an
 * AES key, and stores the new instance in a shared static field. The no-argument getInstance
 * returns whatever that field holds. Each encrypt or decrypt call builds its own Cipher with the
 * same constant IV.
 */
package com.garnevex.utils;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密工具类
 */
public class AESUtils {

	private static final String ENCRYPT_ALGORITHM = "AES";
	private static final String ENCRYPT_ALGORITHM_PATTERN = "AES/CBC/PKCS5Padding";
	private static final String ENCRYPT_VECTOR = "0123456789abcdef";
	/**
	 * Starts with a null key, so the instance-key encrypt and decrypt methods throw on it until
	 * getInstance(String) replaces it.
	 */
	private static volatile AESUtils instance = new AESUtils(null);
	private final Key key;

	private static final String DEFAULT_CHARSET = "UTF-8";

	private AESUtils(Key key) {
		this.key = key;
	}

	/**
	 * 根据指定的aesKey获得AESUtils实例
	 * @param aesKey
	 */
	public static AESUtils getInstance(String aesKey) throws Exception {
		if (aesKey == null || "".equals(aesKey.trim())) {
			throw new Exception("AESKey can not be null");
		}
		// The key length is not checked here, so a key that is not 16, 24 or 32 bytes only fails
		// later at cipher.init. For example, "YOUR-AES-KEY-16B" is 16 ASCII chars, giving 16 bytes
		// and AES-128.
		AESUtils aesUtils = new AESUtils(toKey(aesKey.getBytes(DEFAULT_CHARSET)));
		// The last key passed here wins for every later getInstance() call, and volatile makes the
		// new instance visible across threads.
		instance = aesUtils;
		return aesUtils;
	}

	/**
	 * 获得AESUtils实例，使用已设置的aesKey
	 */
	public static AESUtils getInstance() throws Exception {
		return instance;
	}

	private static Key toKey(byte[] key) {
		return new SecretKeySpec(key, ENCRYPT_ALGORITHM);
	}


	/**
	 * 使用本实例的aesKey对字符串进行加密
	 * @param msg 要加密的字符串
	 * @return Base64编码的加密后的字符串
	 */
	public String encryptToBase64Str(String msg) throws Exception {
		if (key == null) {
			throw new Exception("AESKey can not be null");
		}
		byte[] raw = key.getEncoded();
		SecretKeySpec secretKeySpec = new SecretKeySpec(raw, ENCRYPT_ALGORITHM);
		Cipher cipher = Cipher.getInstance(ENCRYPT_ALGORITHM_PATTERN);
		// CBC needs a 16-byte IV to match the AES block size.
		IvParameterSpec iv = new IvParameterSpec(ENCRYPT_VECTOR.getBytes(DEFAULT_CHARSET));
		cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
		// Padding rounds up to a multiple of 16 bytes, so a 20-byte message gives 32 bytes of
		// ciphertext. A 16-byte message gains a whole extra block and also gives 32.
		byte[] encrypted = cipher.doFinal(msg.getBytes(DEFAULT_CHARSET));

		return new BASE64Encoder().encode(encrypted);
	}

	/**
	 * 使用指定的aesKey对字符串进行加密
	 * @param msg 要加密的字符串
	 * @param aesKey 指定的加密密钥
	 * @return Base64编码的加密后的字符串
	 */
	public String encryptToBase64Str(String msg, String aesKey) throws Exception {
		if (aesKey == null || "".equals(aesKey.trim())) {
			throw new Exception("AESKey can not be empty");
		}
		// An empty message is rejected here, while the one-argument form would encrypt it to a
		// single padding block.
		if(msg == null || "".equals(msg)) {
			throw new Exception("content to be encrypted can not be empty");
		}
		// Ignores the instance key, so this works even on the keyless instance.
		SecretKeySpec secretKeySpec = new SecretKeySpec(aesKey.getBytes(DEFAULT_CHARSET), ENCRYPT_ALGORITHM);
		Cipher cipher = Cipher.getInstance(ENCRYPT_ALGORITHM_PATTERN);
		IvParameterSpec iv = new IvParameterSpec(ENCRYPT_VECTOR.getBytes(DEFAULT_CHARSET));
		cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, iv);
		byte[] encrypted = cipher.doFinal(msg.getBytes(DEFAULT_CHARSET));

		return new BASE64Encoder().encode(encrypted);
	}

	/**
	 * 使用本实例的aesKey对Base64编码的字符串进行解密
	 * @param base64Str 要进行解密的Base64编码的加密后的字符串
	 * @return 将 base64Str 进行解密后的字符串
	 */
	public String decryptFromBase64Str(String base64Str) throws Exception {
		if (base64Str == null || "".equals(base64Str.trim())) {
			throw new Exception("base64Str can not be null");
		}
		if (key == null) {
			throw new Exception("AESKey can not be null");
		}
		byte[] raw = key.getEncoded();
		SecretKeySpec secretKeySpec = new SecretKeySpec(raw, ENCRYPT_ALGORITHM);
		Cipher cipher = Cipher.getInstance(ENCRYPT_ALGORITHM_PATTERN);
		IvParameterSpec iv = new IvParameterSpec(ENCRYPT_VECTOR.getBytes(DEFAULT_CHARSET));
		cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

		// doFinal throws if the decoded length is not a multiple of 16 or if the padding does not
		// check out, as happens with a wrong key.
		byte[] decrypted = cipher.doFinal(new BASE64Decoder().decodeBuffer(base64Str));
		return new String(decrypted, DEFAULT_CHARSET);
	}

	public static void main(String[] args) throws Exception{
		String aesKey = "YOUR-AES-KEY-16B";

		//两种方式获取AESUtils实例
		AESUtils aesUtils1 = getInstance(aesKey);
		// Returns aesUtils1 itself, since the previous call stored it.
		AESUtils aesUtils2 = getInstance();

		//待加密的字符串
		String toEncrypted = "{\"indexPageView\":{\"videoInfoList\":[{\"name\":\"中国好声音\",\"resourceURL\":\"http://video.baidu.com/aaa.html\"}]}}";
		//两种方式对字符串加密
		String encryedStr1 = aesUtils1.encryptToBase64Str(toEncrypted);
		// Same key and IV as the first call, so both ciphertexts are equal.
		String encryedStr2 = aesUtils2.encryptToBase64Str(toEncrypted, aesKey);
		System.out.println("加密后1："+encryedStr1);
		System.out.println("加密后2："+encryedStr2);

		//对字符串进行解密
		String decryedStr1 = aesUtils1.decryptFromBase64Str(encryedStr1);
		String decryedStr2 = aesUtils2.decryptFromBase64Str(encryedStr2);
		System.out.println("解密后1："+decryedStr1);
		System.out.println("解密后2："+decryedStr2);
	}
}
