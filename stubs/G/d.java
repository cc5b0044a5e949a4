// Stand-in for OkHttp's Request (obfuscated G.d): holds a real okhttp3.Request.
package G;

import okhttp3.Request;

public class d {
    public final Request request;

    public d(Request request) {
        this.request = request;
    }
}
