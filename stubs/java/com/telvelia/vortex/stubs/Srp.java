// Stand-in for the server half of Amazon Cognito's USER_SRP_AUTH (SRP-6a over the 3072-bit group of
// RFC 5054, SHA-256, with Cognito's HKDF key and HMAC claim). Part of the sign-in stand-in in stubs/,
// not part of the app.
package com.telvelia.vortex.stubs;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;
import java.util.TimeZone;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Srp {
    static final BigInteger N = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD129024E088A67CC74020BBEA63B139B22514A08798E3404DD"
            + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
            + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3DC2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
            + "83655D23DCA3AD961C62F356208552BB9ED529077096966D670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
            + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
            + "15728E5A8AAAC42DAD33170D04507A33A85521ABDF1CBA64ECFB850458DBEF0A8AEA71575D060C7DB3970F85A6E1E4C7"
            + "ABF5AE8CDB0933D71E8C94E04A25619DCEE3D2261AD2EE6BF12FFA06D98A0864D87602733EC86A64521F2B18177B200C"
            + "BBE117577A615D6C770988C0BAD946E208E24FA074E5AB3143DB5BFCE0FD108E4B82D120A93AD2CAFFFFFFFFFFFFFFFF", 16);
    static final BigInteger G = BigInteger.valueOf(2);
    static final BigInteger K = new BigInteger(1, sha256(N.toByteArray(), G.toByteArray()));
    private static final SecureRandom RANDOM = new SecureRandom();

    /** What the stand-in keeps for a password: salt and verifier, never the password. */
    static final class Verifier {
        final BigInteger salt;
        final BigInteger v;
        Verifier(BigInteger salt, BigInteger v) { this.salt = salt; this.v = v; }
    }

    /** One PASSWORD_VERIFIER exchange in progress. */
    static final class Exchange {
        final BigInteger a, b, bigB;
        final String secretBlock;
        Exchange(BigInteger a, BigInteger b, BigInteger bigB, String secretBlock) {
            this.a = a; this.b = b; this.bigB = bigB; this.secretBlock = secretBlock;
        }
    }

    static Verifier verifier(String poolName, String userId, String password) {
        BigInteger salt = new BigInteger(1, randomBytes(16));
        return new Verifier(salt, G.modPow(x(salt, poolName, userId, password), N));
    }

    static Exchange start(Verifier verifier, BigInteger a) {
        BigInteger b = new BigInteger(1, randomBytes(128)).mod(N);
        BigInteger bigB = K.multiply(verifier.v).add(G.modPow(b, N)).mod(N);
        String secretBlock = Base64.getEncoder().encodeToString(randomBytes(64));
        return new Exchange(a, b, bigB, secretBlock);
    }

    /** True when the client's PASSWORD_CLAIM_SIGNATURE shows that it knows the password. */
    static boolean check(Verifier verifier, Exchange exchange, String poolName, String userId,
                         String secretBlock, String timestamp, String signature) {
        if (!exchange.secretBlock.equals(secretBlock) || exchange.a.mod(N).signum() == 0) return false;
        BigInteger u = new BigInteger(1, sha256(exchange.a.toByteArray(), exchange.bigB.toByteArray()));
        BigInteger s = exchange.a.multiply(verifier.v.modPow(u, N)).modPow(exchange.b, N);
        byte[] key = hkdf(s.toByteArray(), u.toByteArray());
        byte[] expected = hmac(key, poolName.getBytes(StandardCharsets.UTF_8), userId.getBytes(StandardCharsets.UTF_8),
                Base64.getDecoder().decode(secretBlock), timestamp.getBytes(StandardCharsets.UTF_8));
        return MessageDigest.isEqual(expected, Base64.getDecoder().decode(signature));
    }

    static String timestamp() {
        SimpleDateFormat format = new SimpleDateFormat("EEE MMM d HH:mm:ss z yyyy", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date());
    }

    private static BigInteger x(BigInteger salt, String poolName, String userId, String password) {
        byte[] inner = sha256((poolName + userId + ":" + password).getBytes(StandardCharsets.UTF_8));
        return new BigInteger(1, sha256(salt.toByteArray(), inner));
    }

    private static byte[] hkdf(byte[] ikm, byte[] salt) {
        byte[] prk = hmac(salt, ikm);
        byte[] okm = hmac(prk, "Caldera Derived Key".getBytes(StandardCharsets.UTF_8), new byte[] {1});
        byte[] key = new byte[16];
        System.arraycopy(okm, 0, key, 0, 16);
        return key;
    }

    static byte[] hmac(byte[] key, byte[]... parts) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            for (byte[] part : parts) mac.update(part);
            return mac.doFinal();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) digest.update(part);
            return digest.digest();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    private Srp() {}
}
