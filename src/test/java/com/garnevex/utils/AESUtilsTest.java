/*
 * Tests the AES helper against fixed Base64 ciphertexts, with the key either passed on each call
 * or stored through getInstance. The tests also cover round trips of non-ASCII text, the messages
 * for blank keys and empty input, and the CEFormatException raised for text that is not Base64.
 * The last test captures what the demo main prints to standard output.
 */
package com.garnevex.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

/**
 * AESUtils测试（期望的密文由独立工具计算）
 */
public class AESUtilsTest {

	private static final String AES_KEY = "YOUR-AES-KEY-16B";
	private static final String HELLO_CIPHER = "FRv8+mNdAXP3sdrHqdGmjA==";

	@Test
	public void encryptsWithKeyPassedIn() throws Exception {
		assertEquals(HELLO_CIPHER, AESUtils.getInstance().encryptToBase64Str("hello, world", AES_KEY));
	}

	@Test
	public void encryptsWithKeySet() throws Exception {
		AESUtils aesUtils = AESUtils.getInstance(AES_KEY);
		// The expected result shows that an instance obtained earlier keeps its own key, even
		// after a later getInstance call sets a different one.
		AESUtils.getInstance("ANOTHER-KEY-16B!");
		assertEquals(HELLO_CIPHER, aesUtils.encryptToBase64Str("hello, world"));
		AESUtils.getInstance(AES_KEY);
		assertEquals(HELLO_CIPHER, AESUtils.getInstance().encryptToBase64Str("hello, world"));
	}

	@Test
	public void decryptsWithKeySet() throws Exception {
		AESUtils aesUtils = AESUtils.getInstance(AES_KEY);
		assertEquals("hello, world", aesUtils.decryptFromBase64Str(HELLO_CIPHER));
		assertEquals("中国好声音", aesUtils.decryptFromBase64Str(aesUtils.encryptToBase64Str("中国好声音")));
	}

	@Test
	public void refusesBlankKeyAndEmptyText() throws Exception {
		AESUtils aesUtils = AESUtils.getInstance(AES_KEY);
		// A whitespace-only key is refused, but the expected message differs by entry point:
		// "null" from getInstance and "empty" from the per-call key.
		assertEquals("AESKey can not be null", assertThrows(Exception.class, () -> AESUtils.getInstance(" ")).getMessage());
		assertEquals("AESKey can not be empty", assertThrows(Exception.class, () -> aesUtils.encryptToBase64Str("hello", " ")).getMessage());
		assertEquals("content to be encrypted can not be empty", assertThrows(Exception.class, () -> aesUtils.encryptToBase64Str("", AES_KEY)).getMessage());
		assertEquals("base64Str can not be null", assertThrows(Exception.class, () -> aesUtils.decryptFromBase64Str(" ")).getMessage());
	}

	@Test
	public void refusesTextThatIsNotBase64() throws Exception {
		assertThrows(CEFormatException.class, () -> AESUtils.getInstance(AES_KEY).decryptFromBase64Str("not base64!"));
	}

	@Test
	public void demoPrintsCiphertextsAndDecryptedTexts() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The capture stream uses UTF-8 so that the Chinese labels and JSON read back unchanged.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			AESUtils.main(new String[0]);
		} finally {
			// The finally block restores the real standard output even when main throws, so later
			// tests print normally.
			System.setOut(out);
		}
		String cipher = "z/GynXXmobYZOxwel3yv+TCgScTch+tONGYByxuX5NAm+ovFhA8kA/aDc6I39KkF/RAl3R3aMDDR8AEXHYfm/E6cl3Py7fXv8Q5vTmwbypzy2eW7nr6LA8A6P4A6TYIDncoytsCR6NbFEgGqvTFGNMhs21T/CDlLD2hIuvI5BQA=";
		String json = "{\"indexPageView\":{\"videoInfoList\":[{\"name\":\"中国好声音\",\"resourceURL\":\"http://video.baidu.com/aaa.html\"}]}}";
		String expected = "加密后1：" + cipher + "\n加密后2：" + cipher + "\n解密后1：" + json + "\n解密后2：" + json + "\n";
		// Platform line separators are turned into "\n" so the expected text matches on every
		// operating system.
		assertEquals(expected, printed.toString("UTF-8").replace(System.lineSeparator(), "\n"));
	}
}
