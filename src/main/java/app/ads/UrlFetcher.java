/*
 * Downloads a URL's body as text with a plain HTTP GET and returns null when anything fails.
 */
package app.ads;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class UrlFetcher {
    /**
     * Ends every line with '\n', so "a\r\nb" becomes "a\nb\n"; bytes are decoded with the platform
     * default charset, and the stream is closed on every path.
     */
    public final String readStream(InputStream inputStream) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        try {
            String readLine;
            while ((readLine = bufferedReader.readLine()) != null) {
                sb.append(readLine);
                sb.append('\n');
            }
        } catch (IOException e2) {
            e2.printStackTrace();
            // a broken read returns null, like a failed fetch, not the truncated text
            return null;
        } finally {
            try {
                inputStream.close();
            } catch (IOException e3) {
                e3.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Any exception, such as a malformed URL or an error status whose body getInputStream refuses,
     * gives null, so callers cannot tell the causes apart.
     */
    public String fetchUrl(String str) {
        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(str).openConnection();
            httpURLConnection.setRequestMethod("GET");
            return readStream(new BufferedInputStream(httpURLConnection.getInputStream()));
        } catch (Exception unused) {
            return null;
        }
    }
}
