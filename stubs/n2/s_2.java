// Stand-in for OkHttp's Request.Builder (obfuscated n2.s_2; the int is R8's merge tag, unused):
// w(url) = url(url), b() = build(), over a real okhttp3.Request.Builder.
package n2;

import okhttp3.Request;

public class s_2 {
    public final Request.Builder builder = new Request.Builder();

    public s_2(int kind) {
    }

    public s_2 w(String url) {
        builder.url(url);
        return this;
    }

    public G.d b() {
        return new G.d(builder.build());
    }
}
