// Makes the stand-ins' TLS material in stubs/tls/: stand-ins.pem (certificate and key of the server,
// for every name in stubs/hosts) and truststore.p12 (that certificate alone, password "stubs"), which
// the JVM trusts through -Djavax.net.ssl.trustStore. They are kept in the repository because the app
// builds its HTTPS clients, and reads the trust store, when the Application starts, before any test
// could start a server. Run again after stubs/hosts changes:
//   java -cp <test classpath> com.telvelia.vortex.stubs.Certificates stubs
// Part of stubs/, not part of the app.
package com.telvelia.vortex.stubs;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.concurrent.TimeUnit;
import okhttp3.tls.HeldCertificate;

public final class Certificates {
    public static void main(String[] args) throws Exception {
        Path dir = Paths.get(args.length > 0 ? args[0] : "stubs");
        HeldCertificate.Builder builder = new HeldCertificate.Builder().commonName("vortex stand-ins").rsa2048()
                .duration(20 * 365, TimeUnit.DAYS).addSubjectAlternativeName("127.0.0.1");
        for (String line : Files.readAllLines(dir.resolve("hosts"), StandardCharsets.UTF_8)) {
            String[] parts = line.replaceFirst("#.*", "").trim().split("\\s+");
            for (int i = 1; i < parts.length; i++) builder.addSubjectAlternativeName(parts[i]);
        }
        HeldCertificate certificate = builder.build();
        Files.createDirectories(dir.resolve("tls"));
        Files.write(dir.resolve("tls/stand-ins.pem"), (certificate.certificatePem() + certificate.privateKeyPkcs8Pem()).getBytes(StandardCharsets.UTF_8));
        KeyStore trusted = KeyStore.getInstance("PKCS12");
        trusted.load(null, null);
        trusted.setCertificateEntry("vortex-stand-ins", certificate.certificate());
        try (OutputStream out = new FileOutputStream(dir.resolve("tls/truststore.p12").toFile())) {
            trusted.store(out, "stubs".toCharArray());
        }
    }

    private Certificates() {}
}
