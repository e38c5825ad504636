// Stand-in for the JSON Web Tokens that Amazon Cognito issues (id, access) and checks; signed with a
// key made at start (HS256), so the backend stand-in can tell its own tokens. Part of stubs/, not
// part of the app.
package com.telvelia.vortex.stubs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

final class Tokens {
    private static final byte[] KEY = Srp.randomBytes(32);
    private static final Base64.Encoder ENC = Base64.getUrlEncoder().withoutPadding();

    static String sign(JsonObject claims) {
        // Cognito signs its id and access tokens with RS256 and publishes the public keys; here
        // the signature is an HMAC under KEY, which outside verifiers cannot check.
        String head = ENC.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\",\"kid\":\"stand-in\"}".getBytes(StandardCharsets.UTF_8));
        String body = ENC.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        String sig = ENC.encodeToString(Srp.hmac(KEY, (head + "." + body).getBytes(StandardCharsets.UTF_8)));
        return head + "." + body + "." + sig;
    }

    /** The claims of a token this stand-in signed and that has not expired, else null. */
    static JsonObject verify(String token) {
        if (token == null) return null;
        if (token.startsWith("Bearer ")) token = token.substring(7);
        String[] parts = token.split("\\.");
        if (parts.length != 3) return null;
        byte[] sig = Srp.hmac(KEY, (parts[0] + "." + parts[1]).getBytes(StandardCharsets.UTF_8));
        try {
            if (!MessageDigest.isEqual(sig, Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
            return claims.get("exp").getAsLong() * 1000 > System.currentTimeMillis() ? claims : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private Tokens() {}
}
