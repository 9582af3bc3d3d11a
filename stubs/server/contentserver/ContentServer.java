/*
 * Stand-in for the outside catalogue and house-ad servers (which cannot be had here): a small
 * HTTPS content server for the tests and the start. Own code.
 */
package contentserver;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the outside catalogue and house-ad servers, which cannot be had here. Serves
 * dataDir/HOST/PATH for https://HOST/PATH over HTTPS on port 443 of the address the hosts file
 * gives the outside hosts, else 127.0.0.1 (404 when missing), and
 * answers POST /add-click on any host with "OK", logging and keeping the decoded form.
 * The certificate comes from javax.net.ssl.keyStore; the clients reach it through
 * -Djdk.net.hosts.file and trust it through javax.net.ssl.trustStore (stubs/server/setup.sh).
 */
public final class ContentServer {
    /** The last click reports, oldest first; read them through clicks(). */
    public static final List<Map<String, String>> CLICKS = Collections.synchronizedList(new ArrayList<>());
    private static Path served;

    public static void main(String[] args) throws Exception {
        start(Path.of(args[0]));
        Thread.currentThread().join();
    }

    /**
     * Serves dataDir, once per JVM: a later call for the same folder returns, another folder is
     * refused. A Robolectric sandbox loads this class again, so every call goes to the copy of the
     * outermost class loader that has it. Tests serve one folder: start(Path.of("target/content-server/data")), a copy of
     * stubs/data made by setup.sh, into which a test may write its own files.
     */
    public static synchronized void start(Path dataDir) throws Exception {
        Class<?> outer = outer();
        if (outer != null) {
            call(outer, "start", dataDir);
            return;
        }
        Path dir = dataDir.toAbsolutePath().normalize();
        if (served != null) {
            if (served.equals(dir)) return;
            throw new IllegalStateException("content server already serves " + served);
        }
        InetAddress address;
        try {
            address = InetAddress.getByName("photoapp.example");
        } catch (UnknownHostException e) {
            address = InetAddress.getLoopbackAddress();
        }
        HttpsServer server = HttpsServer.create(new InetSocketAddress(address, 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls()));
        server.createContext("/", exchange -> handle(exchange, dir));
        server.start();
        served = dir;
    }

    /** The click reports received by this JVM's server. */
    @SuppressWarnings("unchecked")
    public static List<Map<String, String>> clicks() throws Exception {
        Class<?> outer = outer();
        return outer == null ? CLICKS : (List<Map<String, String>>) call(outer, "clicks");
    }

    /**
     * TLS with the key of javax.net.ssl.keyStore. Conscrypt when it is on the class path (tests):
     * Robolectric puts it first among the JVM's security providers, and the JDK's own TLS then fails
     * its handshakes (sun.security.ssl.NamedGroup cannot initialise).
     */
    private static SSLContext tls() throws Exception {
        Provider provider;
        try {
            provider = (Provider) Class.forName("org.conscrypt.Conscrypt").getMethod("newProvider").invoke(null);
        } catch (ClassNotFoundException e) {
            provider = Security.getProvider("SunJSSE");
        }
        char[] password = System.getProperty("javax.net.ssl.keyStorePassword").toCharArray();
        KeyManagerFactory keys = KeyManagerFactory.getInstance("SunX509");
        keys.init(KeyStore.getInstance(new File(System.getProperty("javax.net.ssl.keyStore")), password), password);
        SSLContext context = SSLContext.getInstance("TLS", provider);
        context.init(keys.getKeyManagers(), null, null);
        return context;
    }

    /** This class as loaded by the parent class loader, or null. */
    private static Class<?> outer() {
        try {
            return Class.forName(ContentServer.class.getName(), true, ContentServer.class.getClassLoader().getParent());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object call(Class<?> type, String name, Object... args) throws Exception {
        try {
            return type.getMethod(name, args.length == 0 ? new Class<?>[0] : new Class<?>[] {Path.class}).invoke(null, args);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof Exception cause ? cause : e;
        }
    }

    private static void handle(HttpExchange exchange, Path dir) throws IOException {
        try {
            String host = String.valueOf(exchange.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase(Locale.ROOT);
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("POST") && path.equals("/add-click")) {
                Map<String, String> form = new LinkedHashMap<>();
                for (String kv : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
                    String[] pair = kv.split("=", 2);
                    if (!kv.isEmpty()) form.put(URLDecoder.decode(pair[0], UTF_8), pair.length > 1 ? URLDecoder.decode(pair[1], UTF_8) : "");
                }
                System.out.println("add-click " + host + " " + form);
                synchronized (CLICKS) {
                    CLICKS.add(form);
                    if (CLICKS.size() > 100) CLICKS.remove(0);
                }
                send(exchange, 200, "text/plain", "OK".getBytes(UTF_8));
                return;
            }
            Path file = dir.resolve(host + path).normalize();
            if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
                send(exchange, 404, "text/plain", "Not found".getBytes(UTF_8));
                return;
            }
            String name = file.toString();
            send(exchange, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") ? "image/jpeg" : "application/json", Files.readAllBytes(file));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        exchange.getResponseBody().write(body);
    }
}
