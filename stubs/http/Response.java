// Stand-in for OkHttp's Response (invented name http.Response): built from a real okhttp3.Response,
// with body and message as fields.
package http;

public class Response {
    protected final okhttp3.Response raw;
    public final ResponseBody body;
    public final String message;

    public Response(okhttp3.Response raw) {
        this.raw = raw;
        this.body = raw.body() == null ? null : new ResponseBody(raw.body());
        this.message = raw.message();
    }

    public boolean isSuccessful() {
        return raw.isSuccessful();
    }
}
