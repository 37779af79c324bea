package app.wallpaper.util;

import java.security.MessageDigest;

public class HashUtils {
    /**
     * 将字节数组转换为十六进制字符串表示。
     * @param data 要转换的字节数组
     * @return 表示字节数组的十六进制字符串
     */
    public static String toHex(byte[] data) {
        StringBuffer sb = new StringBuffer();
        for(int i = 0; i < data.length; i++) {
            var intbyte = (int) data[i];
            // Adding 256 maps negative bytes to 0..255.
            if(intbyte < 0) intbyte += 256;
            // Padding keeps each byte at two lowercase hex digits, so 0x0A becomes "0a".
            if(intbyte < 16) sb.append("0");
            sb.append(Integer.toHexString(intbyte));
        }
        return sb.toString();
    }
    /**
     * 计算字节数组的 MD5 杂凑值。
     * @param data 要计算杂凑值的字节数组
     * @return 字节数组的 MD5 杂凑值的十六进制字符串表示
     */
    public static String md5(byte[] data) {
        // Any exception, including a null array or a missing MD5 provider, returns null.
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(data);
            return toHex(md.digest());
        } catch(Exception e) {
            return null;
        }
    }

    // The signature the API client sends with a request: the MD5 of its plain JSON.
    public static String sign(byte[] data) {
        return md5(data);
    }

}
