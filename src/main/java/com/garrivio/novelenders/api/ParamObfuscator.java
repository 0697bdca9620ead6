package com.garrivio.novelenders.api;

import app.notification.JsonParser;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public final class ParamObfuscator {
    /**
     * Draws each character uniformly from 62 letters and digits with a fresh Random; a length of 0
     * or less gives an empty string.
     */
    public static String randomString(int i) {
        Random random = new Random();
        String str = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        StringBuffer stringBuffer = new StringBuffer();
        for (int i2 = 0; i2 < i; i2++) {
            stringBuffer.append(str.charAt(random.nextInt(str.length())));
        }
        return stringBuffer.toString();
    }

    // Builds 2-4 random key/value pairs; the second value carries the AES-encrypted JSON of the params
    public static HashMap<String, String> obfuscateParams(Map<String, Object> map) {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Random random = new Random();
        try {
            String json = JsonParser.toJson(map);
            // Within one call every key has the same length, 3 to 7 characters, and filler values
            // run 5 to 14; since the count is at least 2, index 1 always exists.
            int nextInt = random.nextInt(3) + 2;
            int nextInt2 = random.nextInt(5) + 3;
            int nextInt3 = random.nextInt(10) + 5;
            for (int i = 0; i < nextInt; i++) {
                String randomString = randomString(nextInt2);
                String randomString2 = randomString(nextInt3);
                if (i == 1) {
                    randomString2 = AESCrypt.encrypt(json);
                }
                linkedHashMap.put(randomString, randomString2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }


    // Builds 2-4 random key/value pairs; the second value carries the AES-encrypted JSON of the params
    public static HashMap<String, String> obfuscateParams2(Map<String, String> map) {
        // A LinkedHashMap keeps insertion order, so a caller iterating it, as the interceptor
        // does, meets the encrypted entry second.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        Random random = new Random();
        try {
            String json = JsonParser.toJson(map);
            int nextInt = random.nextInt(3) + 2;
            int nextInt2 = random.nextInt(5) + 3;
            int nextInt3 = random.nextInt(10) + 5;
            for (int i = 0; i < nextInt; i++) {
                String randomString = randomString(nextInt2);
                String randomString2 = randomString(nextInt3);
                if (i == 1) {
                    randomString2 = AESCrypt.encrypt(json);
                }
                linkedHashMap.put(randomString, randomString2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return linkedHashMap;
    }
}
