// Stand-in for OkHttp's OkHttpClient (obfuscated g3.q_2): holds a real okhttp3.OkHttpClient.
package g3;

import okhttp3.OkHttpClient;

public class q_2 {
    public final OkHttpClient client = new OkHttpClient();
}
