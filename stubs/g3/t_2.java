// Stand-in for OkHttp's Response (obfuscated g3.t_2), the same class as http.Response:
// a(response, name) = header(name), b() = isSuccessful(), h = body (h.k().x() = source().inputStream()).
package g3;

public class t_2 extends http.Response {
    public final http.ResponseBody h;

    public t_2(okhttp3.Response response) {
        super(response);
        this.h = body;
    }

    public static String a(t_2 response, String name) {
        return response.raw.header(name);
    }

    public boolean b() {
        return isSuccessful();
    }
}
