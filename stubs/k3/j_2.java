// Stand-in for OkHttp's RealCall (obfuscated k3.j_2): f() = execute(), run by the real OkHttpClient.
package k3;

import java.io.IOException;

public class j_2 {
    public final g3.q_2 client;
    public final G.d request;

    public j_2(g3.q_2 client, G.d request) {
        this.client = client;
        this.request = request;
    }

    public g3.t_2 f() throws IOException {
        return new g3.t_2(client.client.newCall(request.request).execute());
    }
}
