package formserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the remote form server that the app posts every form to (the *.example hosts in
 * its URLs, mapped to 127.0.0.1 by stubs/hosts). HTTPS on 127.0.0.1:443 with the key pair that the
 * build makes (the store named by javax.net.ssl.trustStore). Each POST to /android/NAME.php is
 * decoded as a UTF-8 form and kept, one record per form and per path; the answer is the JSON array
 * that the app parses: [{"islem":true}] when the form was kept, [{"islem":false}] when its report
 * number (rapor_no, or rap for egt.php) is empty. duzenle.php replaces the kept kaydet.php record
 * with the same rapor_no, and answers false when there is none.
 *
 * Under Robolectric start it inside the test (not in a @BeforeClass): there the JVM's TLS
 * provider is Conscrypt, as for the app's client, and a server made before that is not reached.
 */
public class FormServer {
    private static final List<String> YOLLAR = Arrays.asList(
            "kaydet.php", "duzenle.php", "egt.php", "performans.php", "d_kaydet.php", "m_kaydet.php");

    private final HttpsServer server;
    private final Map<String, List<Map<String, String>>> kayitlar = new HashMap<>();
    private int cevaplar;

    private FormServer(HttpsServer server) {
        this.server = server;
    }

    public static FormServer start() throws Exception {
        char[] parola = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore anahtarlar = KeyStore.getInstance("JKS");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            anahtarlar.load(in, parola);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(anahtarlar, parola);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        final FormServer formServer = new FormServer(https);
        https.createContext("/android/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                formServer.isle(exchange);
            }
        });
        https.start();
        return formServer;
    }

    public void stop() {
        server.stop(0);
    }

    private void isle(HttpExchange exchange) throws IOException {
        String yol = exchange.getRequestURI().getPath().substring("/android/".length());
        if (!"POST".equals(exchange.getRequestMethod()) || !YOLLAR.contains(yol)) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        Map<String, String> form = new HashMap<>();
        String govde = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String cift : govde.split("&")) {
            int esit = cift.indexOf('=');
            if (esit > 0) {
                form.put(URLDecoder.decode(cift.substring(0, esit), "UTF-8"),
                        URLDecoder.decode(cift.substring(esit + 1), "UTF-8"));
            }
        }
        byte[] cevap = ("[{\"islem\":" + kaydet(yol, form) + "}]").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, cevap.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(cevap);
        }
    }

    private synchronized boolean kaydet(String yol, Map<String, String> form) {
        String raporNo = form.get("egt.php".equals(yol) ? "rap" : "rapor_no");
        boolean islem = raporNo != null && !raporNo.isEmpty();
        if (islem && "duzenle.php".equals(yol)) {
            islem = false;
            List<Map<String, String>> yeniler = kayitlar("kaydet.php");
            for (int i = 0; i < yeniler.size(); i++) {
                if (raporNo.equals(yeniler.get(i).get("rapor_no"))) {
                    yeniler.set(i, form);
                    islem = true;
                }
            }
        }
        if (islem) {
            kayitlar(yol).add(form);
        }
        cevaplar++;
        notifyAll();
        return islem;
    }

    /** The forms kept for one path, such as "kaydet.php", oldest first. */
    public synchronized List<Map<String, String>> kayitlar(String yol) {
        List<Map<String, String>> liste = kayitlar.get(yol);
        if (liste == null) {
            liste = new ArrayList<>();
            kayitlar.put(yol, liste);
        }
        return liste;
    }

    /** Waits at most timeoutMs for the path to hold at least adet forms; returns its forms. */
    public synchronized List<Map<String, String>> bekle(String yol, int adet, long timeoutMs) throws InterruptedException {
        long son = System.currentTimeMillis() + timeoutMs;
        while (kayitlar(yol).size() < adet && System.currentTimeMillis() < son) {
            wait(Math.max(1, son - System.currentTimeMillis()));
        }
        return new ArrayList<>(kayitlar(yol));
    }

    /** Waits at most timeoutMs until adet posts in all, kept or refused, have been answered. */
    public synchronized int cevapBekle(int adet, long timeoutMs) throws InterruptedException {
        long son = System.currentTimeMillis() + timeoutMs;
        while (cevaplar < adet && System.currentTimeMillis() < son) {
            wait(Math.max(1, son - System.currentTimeMillis()));
        }
        return cevaplar;
    }
}
