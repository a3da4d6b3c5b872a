package com.ralnelor.a.chebaoyi.unionpay;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks the signature that UnionPay puts on a payment result (SHA1withRSA over the result data,
 * Base64) with UnionPay's public key for the mode ("00" production, "01" test). UnionPay issues
 * those keys to the merchant and none is part of this tree, so here no result verifies: an
 * unverified result counts as failed.
 */
public final class RSAUtil {
    /** mode to Base64 X.509 public key */
    private static final Map<String, String> PUBLIC_KEYS = new HashMap<>();

    private RSAUtil() {
    }

    public static boolean verify(String data, String sign, String mode) {
        String key = PUBLIC_KEYS.get(mode);
        if (key == null || data == null || sign == null) {
            return false;
        }
        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT)));
            Signature signature = Signature.getInstance("SHA1withRSA");
            signature.initVerify(publicKey);
            signature.update(data.getBytes(StandardCharsets.UTF_8));
            return signature.verify(Base64.decode(sign, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }
}
